package MelnoVio;

import static org.junit.Assert.*;

import org.junit.Test;

public class BannerTest {

	@Test
	public void bannersFillBothBandsAndOpenTheirLinksOnMenuAndGame() {
		Phone phone = Phone.start();
		Phone.waitUntil("banners", () -> MenuScreen.topAdUrl.startsWith(Config.adsUrl)
				&& MenuScreen.bottomAdUrl.startsWith(Config.adsUrl));
		phone.press(Phone.UP, Phone.FIRE); // top band
		assertEquals(MenuScreen.topAdUrl, phone.opened.lastElement());
		phone.tap(120, Config.screenHeight - 10);
		assertEquals(MenuScreen.bottomAdUrl, phone.opened.lastElement());

		phone.press(Phone.DOWN, Phone.FIRE); // Start Game
		Phone.waitUntil("the road to scroll", () -> MainCanvas.moving);
		int opened = phone.opened.size();
		phone.tap(120, Config.screenHeight - 10);
		assertEquals(opened + 1, phone.opened.size());
		assertEquals(MenuScreen.topAdUrl, phone.opened.lastElement());
	}
}
