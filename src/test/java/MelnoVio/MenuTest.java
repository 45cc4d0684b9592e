/*
 * Drives the main menu by keys and by taps at computed item positions, and checks which page opens
 * and that Exit ends the MIDlet.
 */
package MelnoVio;

import static org.junit.Assert.*;

import javax.microedition.lcdui.Font;

import org.junit.Test;
import org.microemu.MIDletBridge;

public class MenuTest {

	static final int HELP = 1, ABOUT = 2, DISCLAIMER = 3;

	/** The middle of a menu item, laid out as MenuScreen lays it out. */
	static int itemY(int item) {
		// Mirrors MenuScreen's layout: the same font plus 10 pixels per item, five items centred
		// on the 320-pixel height, then half an item more to land mid-item.
		int itemHeight = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_MEDIUM).getHeight() + 10;
		return (Config.screenHeight - 5 * itemHeight) / 2 + item * itemHeight + itemHeight / 2;
	}

	@Test
	public void keysAndTapsChooseTheItemsAndExitEndsTheMidlet() {
		Phone phone = Phone.start();
		MenuScreen menu = (MenuScreen) phone.current();

		phone.press(Phone.DOWN, Phone.FIRE);
		assertEquals(HELP, menu.selectedIndex);
		phone.press(Phone.RIGHT_SOFT);
		assertEquals(menu.defaultIndex, menu.selectedIndex);

		phone.press(Phone.DOWN, Phone.FIRE);
		assertEquals(ABOUT, menu.selectedIndex);
		phone.press(Phone.RIGHT_SOFT);

		phone.press(Phone.DOWN, Phone.FIRE);
		assertNotEquals(MenuScreen.STATE_MENU, menu.state);
		phone.press(Phone.RIGHT_SOFT);
		assertEquals(MenuScreen.STATE_MENU, menu.state);

		// A tap also moves the focus, so the key presses below count from About.
		phone.tap(120, itemY(ABOUT));
		assertEquals(ABOUT, menu.selectedIndex);
		phone.tap(Config.screenWidth - 5, Config.screenHeight - 5); // back icon
		assertEquals(menu.defaultIndex, menu.selectedIndex);

		phone.press(Phone.DOWN, Phone.DOWN); // from About down to Exit
		// Checked first so the wait below cannot pass just because another MIDlet was already
		// current.
		assertTrue(MIDletBridge.getCurrentMIDlet() == phone.midlet);
		phone.display().keyPressed(Phone.FIRE); // Exit, which takes the display away
		Phone.waitUntil("the MIDlet to end", () -> MIDletBridge.getCurrentMIDlet() != phone.midlet);
	}
}
