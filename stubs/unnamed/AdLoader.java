/*
 * Stand-in for the ad network's client, which is not rebuilt here. It asks no server: each
 * request draws a plain ad image of the size asked for and hands it, with a click URL on the
 * given ads URL, to the listener on a thread of its own.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

public final class AdLoader {

	/** Reported when there is no ads URL to ask. */
	public static final int ERROR_NO_URL = 1;

	private static int adsServed;

	private final String url;

	private final int width;

	private final int height;

	private final AdListener listener;

	private final String storeId;

	private String userAgent = "";

	public AdLoader(MIDlet midlet, String url, int width, int height, AdListener listener, String storeId,
			String fullScreen) {
		this.url = url;
		this.width = width;
		this.height = height;
		this.listener = listener;
		this.storeId = storeId;
		new AsyncRunThread(this).start();
	}

	public final void startRequest() {
		new AsyncInitThread(this).start();
	}

	static void loadUserAgent(AdLoader loader) {
		loader.userAgent = System.getProperty("microedition.platform");
	}

	/**
	 * Makes one ad of the size asked for, where that is 0 the screen's width and the height between
	 * the two 50-pixel banner bands, and hands it on.
	 */
	static void loadAds(AdLoader loader) {
		if (loader.url == null || loader.url.length() == 0) {
			loader.listener.adsReceivedError(ERROR_NO_URL);
			return;
		}
		int width = loader.width;
		int height = loader.height;
		if (width == 0 || height == 0) {
			Canvas screen = new Canvas() {
				protected void paint(Graphics g) {
				}
			};
			screen.setFullScreenMode(true);
			width = screen.getWidth();
			height = screen.getHeight() - 100;
		}
		int number = ++adsServed;
		Image image = Image.createImage(width, height);
		Graphics g = image.getGraphics();
		g.setColor(number % 2 == 0 ? 0x204080 : 0x802040);
		g.fillRect(0, 0, width, height);
		g.setColor(0xffffff);
		g.drawString("Ad " + number, width / 2, height / 2, Graphics.HCENTER | Graphics.BASELINE);
		Vector ads = new Vector();
		ads.addElement(image);
		ads.addElement(loader.url + "click?ad=" + number + "&store=" + loader.storeId + "&ua=" + loader.userAgent);
		loader.listener.adsReceived(ads);
	}
}
