/*
 * Draws the main menu with an ad banner at the top and at the bottom, and routes paint, keys and
 * taps to the open page: the disclaimer when state says so, otherwise help or about by
 * selectedIndex, otherwise the five-item list. A focus index runs from -1 (top band) through the
 * items to 5 (bottom band). choose turns a focus into an action: opening a banner URL, starting
 * the game, opening a page or exiting.
 */
package MelnoVio;

import java.util.Timer;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import unnamed.AdLoader;

/**
 * Main menu between the two ad bands; draws the page that is open and hands keys and taps to it.
 */
public final class MenuScreen extends Canvas {

	static final int STATE_MENU = 0;

	private static final int STATE_DISCLAIMER = 1;

	private static final int START = 0, HELP = 1, ABOUT = 2, DISCLAIMER = 3, EXIT = 4;

	private static final String[] items = { "Start Game", "Help", "About", "Disclaimer", "Exit" };

	/** How far the 50-pixel ad bands are shifted off the screen's edges. */
	static int adOffset;

	static int scrollY;

	static Image topAdImage;

	static String topAdUrl;

	static Image bottomAdImage;

	static String bottomAdUrl;

	ApplicationMidlet midlet;

	Image placeholderAd;

	int state = STATE_MENU;

	/** The page open: HELP or ABOUT, or defaultIndex for the item list. */
	int defaultIndex = -1;

	int selectedIndex = defaultIndex;

	/** The item under the cursor; one before the items is the top band, one past them the bottom. */
	private int focusIndex = START;

	private int screenWidth = Config.screenWidth;

	private int screenHeight = Config.screenHeight;

	private Font font = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_MEDIUM);

	private int itemHeight = font.getHeight() + 10;

	private int itemsTop = (screenHeight - items.length * itemHeight) / 2;

	private HelpScreen helpScreen = new HelpScreen(this);

	private AboutScreen aboutScreen = new AboutScreen(this);

	private DisclaimerScreen disclaimerScreen = new DisclaimerScreen(this);

	private AdLoader bannerLoader;

	public MenuScreen(ApplicationMidlet midlet) {
		this.midlet = midlet;
		setFullScreenMode(true);
		// With the fixed 320-pixel height adOffset is 15, so the top band spans y -15 to 35 and
		// the bottom band 285 to 335, each with 15 pixels off screen.
		adOffset = screenHeight <= 320 ? 15 : 0;
		scrollY = adOffset;
		try {
			placeholderAd = ImageUtil.scaleImage(Image.createImage("/res/add.png"), screenWidth, 50);
		} catch (Exception e) {e.printStackTrace();
		}
		// Runs an AdRefreshTask at once and then every 100 ms on its own Timer thread.
		new Timer().schedule(new AdRefreshTask(this), 0, 100);
	}

	final void tick() {
		repaint();
	}

	/**
	 * Asks for new banners; the game canvas fills both bands with what comes.
	 */
	final void refreshAds() {
		// The loader is made once and reused, so later refreshes only start a new request.
		if (bannerLoader == null) {
			bannerLoader = new AdLoader(midlet, Config.adsUrl, screenWidth, 50, midlet.gameCanvas, Config.storeId, "true");
		}
		bannerLoader.startRequest();
	}

	protected final void paint(Graphics g) {
		g.setColor(0, 0, 0);
		g.fillRect(0, 0, screenWidth, screenHeight);
		g.drawImage(topAdImage, 0, 50 - adOffset, Graphics.BOTTOM | Graphics.LEFT);
		g.drawImage(bottomAdImage, 0, screenHeight - 50 + adOffset, Graphics.TOP | Graphics.LEFT);
		// The disclaimer is tracked in state, not selectedIndex, so it is checked first and wins
		// over any page index.
		if (state == STATE_DISCLAIMER) {
			disclaimerScreen.drawDisclaimer(g);
		} else if (selectedIndex == HELP) {
			helpScreen.drawHelp(g);
		} else if (selectedIndex == ABOUT) {
			aboutScreen.drawAbout(g);
		} else {
			g.setFont(font);
			for (int i = 0; i < items.length; i++) {
				if (i == focusIndex) {
					g.setColor(246, 234, 46);
				} else {
					g.setColor(255, 255, 255);
				}
				g.drawString(items[i], screenWidth / 2, itemsTop + i * itemHeight, Graphics.HCENTER | Graphics.TOP);
			}
			g.setColor(246, 234, 46);
			// When focus is on a band rather than an item, a 2-pixel line marks that band's inner
			// edge.
			if (focusIndex < START) {
				g.fillRect(0, 50 - adOffset, screenWidth, 2);
			} else if (focusIndex > EXIT) {
				g.fillRect(0, screenHeight - 50 - 2 + adOffset, screenWidth, 2);
			}
		}
	}

	protected final void keyPressed(int key) {
		if (state == STATE_DISCLAIMER) {
			disclaimerScreen.handleKey(key);
		} else if (selectedIndex == HELP) {
			helpScreen.handleKey(key);
		} else if (selectedIndex == ABOUT) {
			aboutScreen.handleKey(key);
		} else if (key == -1) { // up
			// Focus wraps through both bands: up from -1 goes to 5, the bottom band, and down from
			// 5 goes to -1, the top band.
			focusIndex--;
			if (focusIndex < START - 1)
				focusIndex = EXIT + 1;
		} else if (key == -2) { // down
			focusIndex++;
			if (focusIndex > EXIT + 1)
				focusIndex = START - 1;
		} else if (key == -5) { // fire
			choose(focusIndex);
		}
		repaint();
	}

	protected final void pointerPressed(int x, int y) {
		if (state == STATE_DISCLAIMER) {
			disclaimerScreen.handlePointer(x, y);
		} else if (selectedIndex == HELP) {
			helpScreen.handlePointer(x, y);
		} else if (selectedIndex == ABOUT) {
			aboutScreen.handlePointer(x, y);
		} else if (y < 50 - adOffset) {
			choose(START - 1);
		} else if (y > screenHeight - 50 + adOffset) {
			choose(EXIT + 1);
		} else if (y >= itemsTop && y < itemsTop + items.length * itemHeight) {
			// If the font were 15 pixels high, itemHeight is 25 and itemsTop is (320-125)/2 = 97,
			// so a tap at y=150 gives (150-97)/25 = 2, About.
			focusIndex = (y - itemsTop) / itemHeight;
			choose(focusIndex);
		}
		repaint();
	}

	private void choose(int index) {
		switch (index) {
		case START - 1:
			midlet.iOpenUrl(topAdUrl);
			break;
		case START:
			midlet.startGame();
			break;
		case HELP:
		case ABOUT:
			selectedIndex = index;
			break;
		case DISCLAIMER:
			state = STATE_DISCLAIMER;
			break;
		case EXIT:
			midlet.exitApp();
			break;
		// Only 5, the bottom band's focus, reaches here, since keys and taps give nothing beyond
		// -1 to 5.
		default:
			midlet.iOpenUrl(bottomAdUrl);
			break;
		}
	}
}
