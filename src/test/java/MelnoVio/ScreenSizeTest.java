/*
 * Checks that after a game starts, resizing to 320x240 paints the message colour at pixel (120,
 * 150), and resizing back to 240x320 clears it.
 */
package MelnoVio;

import static org.junit.Assert.*;

import org.junit.Test;

public class ScreenSizeTest {

	@Test
	public void screenAwayFrom240x320ShowsTheOrientationMessageUntilBack() {
		Phone phone = Phone.start();
		phone.press(Phone.FIRE); // Start Game
		phone.waitFor(MainCanvas.class);
		int message = 0x191919;
		assertNotEquals(message, phone.pixel(120, 150));

		phone.resize(320, 240);
		assertEquals(message, phone.pixel(120, 150));

		phone.resize(240, 320);
		assertNotEquals(message, phone.pixel(120, 150));
	}
}
