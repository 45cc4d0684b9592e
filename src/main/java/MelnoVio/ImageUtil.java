/*
 * Loads four 40x40 icons into static fields when constructed, so any screen can draw them through
 * ImageUtil, and shows "Loading..." while a thread started by showNotify waits a second and then
 * calls midlet.showMenu. scaleImage is the nearest-pixel resizer used for these icons and by other
 * screens.
 */
package MelnoVio;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Loading screen that loads the shared icons, and the image helpers every screen uses.
 */
public final class ImageUtil extends Canvas implements Runnable {

	public static Image exitIcon;

	public static Image menuIcon;

	public static Image closeMenuIcon;

	public static Image backIcon;

	private ApplicationMidlet midlet;

	public ImageUtil(ApplicationMidlet midlet) {
		this.midlet = midlet;
		setFullScreenMode(true);
		// The icons load in order; if one fails, the catch leaves it and those after it unchanged,
		// while those before it stay set.
		try {
			exitIcon = scaleImage(Image.createImage("/res/icons/exit.png"), 40, 40);
			menuIcon = scaleImage(Image.createImage("/res/icons/menu.png"), 40, 40);
			closeMenuIcon = scaleImage(Image.createImage("/res/icons/closemenu.png"), 40, 40);
			backIcon = scaleImage(Image.createImage("/res/icons/back.png"), 40, 40);
		} catch (Exception e) {
			System.out.println("Icon Load Error");
		}
	}

	/**
	 * Scales an image to the given size by picking the nearest source pixel.
	 */
	public static Image scaleImage(Image source, int width, int height) {
		int sourceWidth = source.getWidth();
		int sourceHeight = source.getHeight();
		int[] sourcePixels = new int[sourceWidth * sourceHeight];
		source.getRGB(sourcePixels, 0, sourceWidth, 0, 0, sourceWidth, sourceHeight);
		int[] pixels = new int[width * height];
		for (int y = 0; y < height; y++) {
			// Integer nearest-pixel mapping: scaling a 20-row source to 40 rows maps y=0 and y=1
			// to source row 0 and y=39 to row 19, so rows repeat; the division floors, so indices
			// stay below the source size.
			int sourceRow = (y * sourceHeight / height) * sourceWidth;
			for (int x = 0; x < width; x++) {
				pixels[y * width + x] = sourcePixels[sourceRow + x * sourceWidth / width];
			}
		}
		// Passing true keeps each pixel's alpha from getRGB, so transparent icon edges stay
		// transparent.
		return Image.createRGBImage(pixels, width, height, true);
	}

	protected final void paint(Graphics g) {
		g.setColor(0, 0, 0);
		g.fillRect(0, 0, getWidth(), getHeight());
		g.setColor(255, 255, 255);
		g.drawString("Loading...", getWidth() / 2, getHeight() / 2, Graphics.HCENTER | Graphics.BASELINE);
	}

	protected final void showNotify() {
		// Each showing starts a fresh thread, so showing this canvas again leads to another
		// showMenu call.
		new Thread(this).start();
	}

	/**
	 * Shows the loading screen for a second, then the menu.
	 */
	public final void run() {
		try {
			Thread.sleep(1000);
		} catch (InterruptedException e) {
		}
		midlet.showMenu();
	}
}
