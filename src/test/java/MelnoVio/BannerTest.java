/*
 * Checks the banner bands on the menu and during a run by watching which URLs the phone is asked
 * to open.
 */
package MelnoVio;

import static org.junit.Assert.*;

import org.junit.Test;

public class BannerTest {

	@Test
	public void bannersFillBothBandsAndOpenTheirLinksOnMenuAndGame() {
		Phone phone = Phone.start();
		Phone.waitForBanners();
		// Focus starts on Start Game, so UP moves it onto the top band, and the later DOWN brings
		// it back to Start Game.
		phone.press(Phone.UP, Phone.FIRE); // top band
		assertTrue(Phone.isAd(phone.lastOpened()));
		phone.tap(120, Config.screenHeight - 10);
		assertTrue(Phone.isAd(phone.lastOpened()));

		phone.press(Phone.DOWN, Phone.FIRE); // Start Game
		Phone.waitUntil("the road to scroll", () -> MainCanvas.moving);
		int opened = phone.opened.size();
		phone.tap(120, Config.screenHeight - 10);
		assertEquals(opened + 1, phone.opened.size());
		assertTrue(Phone.isAd(phone.lastOpened()));
	}
}
