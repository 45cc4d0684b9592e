/*
 * Opens the Help, About and Disclaimer pages from one shared phone and checks their text, links
 * and ways back; each test starts and ends on the menu, so the tests can run in any order.
 */
package MelnoVio;

import static org.junit.Assert.*;

import org.junit.BeforeClass;
import org.junit.Test;

public class PagesTest {

	static final int PAGE_TEXT = 0xf7f115, PRIVACY = 1;

	static final String PRIVACY_URL = "http://www.studio.example/privacy-policy.html";

	static Phone phone;

	static MenuScreen menu;

	/**
	 * One phone serves the whole class, since a test plays only in the first phone of its JVM;
	 * banners must be loaded before ad links can be checked.
	 */
	@BeforeClass
	public static void start() {
		phone = Phone.start();
		menu = (MenuScreen) phone.current();
		Phone.waitForBanners();
	}

	static void choose(int item) {
		phone.tap(120, MenuTest.itemY(item));
	}

	@Test
	public void helpShowsItsTextAndGoesBackBySoftKeyOrIcon() {
		choose(MenuTest.HELP);
		// PAGE_TEXT is a colour looked for anywhere on the redrawn screen.
		assertTrue(phone.shows(PAGE_TEXT));
		phone.press(Phone.FIRE);
		assertTrue(Phone.isAd(phone.lastOpened()));
		phone.press(Phone.RIGHT_SOFT);
		assertFalse(phone.shows(PAGE_TEXT));

		choose(MenuTest.HELP);
		phone.tap(Config.screenWidth - 5, Config.screenHeight - 5);
		assertEquals(menu.defaultIndex, menu.selectedIndex);
	}

	@Test
	public void aboutOpensTheSelectedLinkByKeyAndTheTappedOneByTap() {
		choose(MenuTest.ABOUT);
		phone.press(Phone.FIRE); // opens on the privacy link
		assertEquals(PRIVACY_URL, phone.lastOpened());
		phone.press(Phone.UP, Phone.FIRE);
		assertTrue(Phone.isAd(phone.lastOpened()));
		phone.press(Phone.UP, Phone.FIRE); // wraps to the bottom ad
		assertTrue(Phone.isAd(phone.lastOpened()));
		phone.press(Phone.DOWN, Phone.DOWN); // back on the privacy link

		// These taps go by position, not focus: y=20 falls in the top band, y=265 on the privacy
		// line above the bottom band, and y=300 in the bottom band.
		phone.tap(120, 20); // top ad band
		assertTrue(Phone.isAd(phone.lastOpened()));
		phone.tap(120, Config.screenHeight - 50 - 5); // privacy line
		assertEquals(PRIVACY_URL, phone.lastOpened());
		phone.tap(20, Config.screenHeight - 20); // bottom ad band
		assertTrue(Phone.isAd(phone.lastOpened()));

		phone.press(Phone.RIGHT_SOFT);
		assertEquals(menu.defaultIndex, menu.selectedIndex);
	}

	@Test
	public void disclaimerShowsItsTextAndExitReturnsToTheMenu() {
		choose(MenuTest.DISCLAIMER);
		assertTrue(phone.shows(PAGE_TEXT));
		phone.press(Phone.RIGHT_SOFT);
		assertEquals(MenuScreen.STATE_MENU, menu.state);

		choose(MenuTest.DISCLAIMER);
		phone.tap(Config.screenWidth - 5, Config.screenHeight - 5); // exit icon
		assertEquals(MenuScreen.STATE_MENU, menu.state);
		assertFalse(phone.shows(PAGE_TEXT));
	}
}
