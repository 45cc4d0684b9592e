/*
 * Shows a full-screen ad image with a click icon and a close icon, and receives ads from an
 * AdLoader as its listener. Ads arrive through adsReceived into a two-slot queue: adImage is the
 * ad on screen and pendingAdImage waits behind it. Opening the link or closing the ad returns
 * MainCanvas to the game state and clears adImage so a queued ad can be promoted. setSize must run
 * before drawAd or handlePointer, since both read the icons it loads.
 */
package MelnoVio;

import java.util.Vector;

import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import unnamed.AdListener;
import unnamed.AdLoader;

/**
 * Full screen ad with click and close icons.
 * 
 *
 */
public final class FullScreenAd implements AdListener {

	
	private AdLoader adLoader;

	static Image adImage = null;

	public static Image pendingAdImage = null;

	private static Image clickIcon;

	private static Image closeIcon;

	private static Image clickIconUnselected;

	private static Image closeIconUnselected;

	private String pendingAdUrl = "";

	private String adUrl = "";

	private ApplicationMidlet midlet;

	/**
	 * Selected icon: 1 is the click icon, 2 is the close icon; up and down both toggle between
	 * them.
	 */
	private int adState = 1;

	private int adWidth;

	private int adHeight;

	/**
	 * FullScreenAd constructor
	 * 
	 * @param midlet
	 *            Application instance
	 */
	public FullScreenAd(ApplicationMidlet midlet) {
		this.midlet = midlet;
		adLoader = new AdLoader(this.midlet, Config.adsUrl, adWidth, adHeight,
				this, Config.storeId, "true");
		new Thread(new AdRunnable(this)).start();
	}

	/**
	 * Asks for another ad while either slot is empty, so a shown ad with nothing queued still
	 * triggers a request.
	 */
	public final void requestAd() {
		if (adImage == null || pendingAdImage == null) {
			adLoader.startRequest();
			System.out.println("IN GETAD");
		}
	}

	public final void drawAd(Graphics graphics) {
		System.out.println("IN AD DRAW");
		// The ad is centred in the adWidth x adHeight area. With height 320, an image 200 tall and
		// 50-pixel icons, the click icon spans y 235 to 285 at the right edge, across the image's
		// bottom edge at 260. The close icon spans y 35 to 85 at the left edge, across its top
		// edge at 60.
		graphics.drawImage(adImage, adWidth / 2, (adHeight) / 2,
				Graphics.HCENTER | Graphics.VCENTER);

		// The selected icon is drawn with its plain image and the other with its unselected
		// variant.
		if (adState == 1) {
			graphics.drawImage(clickIcon, adWidth, (adHeight + adImage
					.getHeight()
					- clickIcon.getHeight())
					/ 2, Graphics.RIGHT | Graphics.TOP);
			graphics.drawImage(closeIconUnselected, 0, (adHeight - adImage.getHeight()
					+ clickIcon.getHeight())
					/ 2, Graphics.LEFT | Graphics.BOTTOM);
		} else {
			graphics.drawImage(clickIconUnselected, adWidth, (adHeight + adImage
					.getHeight()
					- clickIcon.getHeight())
					/ 2, Graphics.RIGHT | Graphics.TOP);
			graphics.drawImage(closeIcon, 0, (adHeight - adImage.getHeight()
					+ clickIcon.getHeight())
					/ 2, Graphics.LEFT | Graphics.BOTTOM);
		}
	}

	public final void handleKey(int key) {
		switch (key) {
		case -7:
			break;
		case -6:
			break;
		case -5: // fire: act on the selected icon
			if (adState == 1) {
				openAdLink();
			} else {
				closeAd();
			}
			break;
		case -2: // down: switch selected icon
			if (adState == 1) {
				adState = 2;
			} else {
				adState = 1;
			}
			break;
		case -1: // up: switch selected icon
			if (adState == 1) {
				adState = 2;
			} else {
				adState = 1;
			}
			break;
		default:
			break;
		}
	}

	public final void setSize(int width, int height) {
		adHeight = height;
		adWidth = width;
		try {
			// The four static icons are reloaded at 50 x 50 on every call; a failed load is only
			// printed and leaves any icon not yet reached unchanged.
			clickIcon = ImageUtil.scaleImage(Image.createImage("/res/FullAdIcon/click.png"), 50, 50);
			closeIcon = ImageUtil.scaleImage(Image.createImage("/res/FullAdIcon/close.png"), 50, 50);
			clickIconUnselected = ImageUtil.scaleImage(Image.createImage("/res/FullAdIcon/click1.png"), 50, 50);
			closeIconUnselected = ImageUtil.scaleImage(Image.createImage("/res/FullAdIcon/close1.png"), 50, 50);
		} catch (Exception e) {
			System.out.println("Full Screen Ad Image Load Error");
		}
	}

	/**
	 * Handle the pointer based actions on FullScreenAd
	 */
	public final void handlePointer(int x, int y) {
		// Click area is the right icon column, one icon height down from where the icon is drawn.
		if (x < adWidth && x > adWidth - clickIcon.getWidth()
				&& y > (adHeight + adImage.getHeight() - clickIcon.getHeight())
						/ 2 && y < (adHeight + adImage.getHeight() - clickIcon.getHeight()) / 2 + clickIcon.getHeight()) {
			openAdLink();
		}
		// The close area is the left column one icon wide, from (adHeight - image height - icon
		// height) / 2 to (adHeight - image height) / 2 plus one icon height; with the numbers
		// above that is y 35 to 110.
		if (x < closeIconUnselected.getWidth() && x > 0 && y > (adHeight - adImage.getHeight() - clickIcon.getHeight())
				/ 2 && y< (adHeight - adImage.getHeight())
				/ 2+clickIcon.getHeight()) {
			closeAd();
		}
	}

	/**
	 * adImage is cleared only after platformRequest returns; if it throws
	 * ConnectionNotFoundException the ad stays set, though the game state has already been
	 * restored.
	 */
	private void openAdLink() {
		try {
			MainCanvas.state = MainCanvas.STATE_GAME;
			MainCanvas.moving = false;
			midlet.platformRequest(adUrl);
			adImage = null;
		} catch (ConnectionNotFoundException ex) {
			ex.printStackTrace();
		}
	}

	private static void closeAd() {
		MainCanvas.state = MainCanvas.STATE_GAME;
		MainCanvas.moving = false;
		adImage = null;
	}

	/**
	 * With the queue empty a delivery fills it; whenever no ad is shown, the queued ad and its URL
	 * are promoted and the queue is emptied.
	 */
	public final void adsReceived(Vector vector) {
		// Element 0 of the vector is the image and element 1 the URL. A first delivery with both
		// slots empty is queued and promoted at once. A second delivery while that ad is shown
		// waits in the queue, and any further one is dropped until the queue empties.
		if (pendingAdImage == null) {
			pendingAdImage = (Image) vector.elementAt(0);
			pendingAdUrl = (String) vector.elementAt(1);
		}
		if (pendingAdImage != null && adImage == null) {
			adImage = pendingAdImage;
			adUrl = pendingAdUrl;
			pendingAdImage = null;
			pendingAdUrl = "";
		}
		System.out.println("addImg :" + adImage);
		System.out.println("addImg1 :" + pendingAdImage);
	}

	public final void adsReceivedError(int errorCode) {
	}
}
