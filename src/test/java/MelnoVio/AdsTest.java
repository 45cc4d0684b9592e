package MelnoVio;

import static org.junit.Assert.*;

import javax.microedition.lcdui.Image;

import org.junit.Test;

public class AdsTest {

	/** The full-screen ad's icons, each dim while the other is selected. */
	static final int CLOSE = 0xdc2828, CLOSE_DIM = 0x641414, CLICK = 0x28c828, CLICK_DIM = 0x145a14;

	/** MainCanvas's private state while the full-screen ad shows. */
	static final int STATE_ADS = 3;

	@Test
	public void adAfterACrashOpensItsOwnLinkOnClickAndCloseOpensNothing() {
		Phone phone = Phone.start();
		PlayTest.startRun(phone);
		phone.press(Phone.RIGHT_SOFT); // ends the run as a crash does
		assertEquals(STATE_ADS, MainCanvas.state);
		Image first = FullScreenAd.adImage;
		assertTrue(phone.shows(CLICK) && phone.shows(CLOSE_DIM));
		phone.press(Phone.DOWN);
		assertTrue(phone.shows(CLICK_DIM) && phone.shows(CLOSE));
		// UP moves back onto the click icon before FIRE opens its link.
		phone.press(Phone.UP, Phone.FIRE);
		assertTrue(Phone.isAd(phone.lastOpened()));
		assertEquals(MainCanvas.STATE_GAME, MainCanvas.state);

		Phone.waitUntil("the score panel", () -> MainCanvas.state == MainCanvas.STATE_MENU);
		// 15 seconds leaves room for AdRunnable's 10-second request interval.
		Phone.waitUntil("the next ad", 15000, () -> FullScreenAd.adImage != null);
		// A different image shows that a new ad was fetched rather than the old one kept.
		assertNotSame(first, FullScreenAd.adImage);
		crashAgain(phone);
		int opened = phone.opened.size();
		phone.tap(215, 280); // the click icon's lower half
		assertEquals(opened + 1, phone.opened.size());
		assertEquals(MainCanvas.STATE_GAME, MainCanvas.state);

		Phone.waitUntil("the score panel", () -> MainCanvas.state == MainCanvas.STATE_MENU);
		Phone.waitUntil("the next ad", 15000, () -> FullScreenAd.adImage != null);
		crashAgain(phone);
		opened = phone.opened.size();
		phone.tap(25, 50); // close
		assertEquals(MainCanvas.STATE_GAME, MainCanvas.state);
		assertEquals(opened, phone.opened.size());
	}

	/** Replays from the score panel and ends the run by the exit icon, which brings the ad. */
	static void crashAgain(Phone phone) {
		phone.press(Phone.FIRE); // replay
		Phone.waitUntil("the road to scroll", () -> MainCanvas.moving);
		phone.tap(Config.screenWidth - 5, Config.screenHeight - 5); // exit icon
		// The ad state comes at once, without waiting for a crash.
		assertEquals(STATE_ADS, MainCanvas.state);
	}
}
