/*
 * Shows the about screen: credit lines, a privacy-policy link, and a highlight on one of three
 * selectable entries (the top ad band, the link, or the bottom ad band). drawAll places everything
 * relative to MenuScreen.scrollY. handleKey moves the selection with wrap-around and opens the URL
 * of the selected entry. handlePointer maps a tap to an entry, sets selectedIndex, and reuses
 * handleKey's fire case, so keys and taps share one path.
 */
package MelnoVio;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * About screen with version info and links.
 * 
 */
public final class AboutScreen{

	
	private MenuScreen menuScreen;

	int screenHeight = Config.screenHeight;

	private int screenWidth = Config.screenWidth;

	Font font = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_SMALL);

	/**
	 * Selection on this screen: 0 is the top ad band, lastLinkIndex (1) is the privacy link, and
	 * lastLinkIndex + 1 is the bottom ad band; it starts on the link.
	 */
	int selectedIndex = 1;

	private int lastLinkIndex = 1;

	/**
	 * Bounds of the up/down wrap, set once in the constructor from linkEnabled; with both flags
	 * true they are 0 and 2.
	 */
	private int firstIndex;

	private int lastIndex;

	private boolean[] linkEnabled = { true, true };

	public AboutScreen(MenuScreen menuscreen) {
		menuScreen = menuscreen;
		// A disabled top ad drops index 0 from the cycle and a disabled bottom ad drops
		// lastLinkIndex + 1, so navigation never lands on a band that is switched off.
		if (linkEnabled[0])
			firstIndex = 0;
		else
			firstIndex = 1;
		if (linkEnabled[1])
			lastIndex = lastLinkIndex + 1;
		else
			lastIndex = lastLinkIndex;

	}

	final void drawAbout(Graphics graphics) {
		graphics.setColor(0xffffff);
		graphics.setFont(font);
		// Credit lines stack from y = 55 in steps of font height plus 5 and move up as
		// MenuScreen.scrollY grows; with a 12-pixel font the fifth line sits at 55 + 17 * 4 = 123
		// before scrolling.
		graphics.drawString("Dark Night", screenWidth / 2, 55-MenuScreen.scrollY, Graphics.HCENTER
				| Graphics.TOP);
		graphics.drawString("Rider", screenWidth / 2, 55 + font.getHeight()
				+ 5-MenuScreen.scrollY, Graphics.HCENTER | Graphics.TOP);
		graphics.drawString("Version: 1.0.0", screenWidth / 2, 55
				+ (font.getHeight() + 5) * 2-MenuScreen.scrollY, Graphics.HCENTER
				| Graphics.TOP);
		graphics.drawString("Developed By:", screenWidth / 2, 55
				+ (font.getHeight() + 5) * 3-MenuScreen.scrollY, Graphics.HCENTER
				| Graphics.TOP);
		graphics.drawString("Example Studio", screenWidth / 2, 55
				+ (font.getHeight() + 5) * 4-MenuScreen.scrollY, Graphics.HCENTER
				| Graphics.TOP);

		graphics.setColor(0xffffff);
		// The link sits one row (font height plus 5) above the 50-pixel bottom band and moves down
		// as scrollY grows, opposite to the credits.
		graphics.drawString("Read Privacy policy", screenWidth / 2, screenHeight-50-(font.getHeight()+5)+MenuScreen.scrollY,
				Graphics.HCENTER | Graphics.TOP);
			
		drawCornerIcon(graphics);
		// Exactly one highlight is drawn: a yellow bar on the edge of the top or bottom ad band
		// when that band is selected and has an image, otherwise a line under the link, in the
		// white still set for the link text.
		try {
			if (MenuScreen.topAdImage != null && selectedIndex == 0) {
				graphics.setColor(246, 234, 46);
				graphics.fillRect(0, 50 - MenuScreen.scrollY, screenWidth, 2);
			} else if (MenuScreen.bottomAdImage != null && selectedIndex == lastLinkIndex+1) {
				graphics.setColor(246, 234, 46);
				graphics.fillRect(0, screenHeight - 50 - 2 + MenuScreen.scrollY,
						screenWidth, 2);
			} else {
				graphics.fillRect(screenWidth / 2
						- font.stringWidth("Read Privacy policy") / 2,
						screenHeight - 50 - 5 + MenuScreen.scrollY, font
								.stringWidth("Read Privacy policy"), 2);

			}
		} catch (Exception e) {
		}

		drawCornerIcon(graphics);
	}

	/**
	 * Draws the back icon in the bottom-right corner of AboutScreen
	 * 
	 * @param graph
	 *            Graphics used for image draw
	 */
	private void drawCornerIcon(Graphics graph) {
		graph.drawImage(ImageUtil.backIcon, screenWidth
				- ImageUtil.backIcon.getWidth(), screenHeight
				- ImageUtil.backIcon.getHeight(), Graphics.LEFT | Graphics.TOP);
	}

	/**
	 * Handle the key events on AboutScreen
	 */
	protected final void handleKey(int key) {
		switch (key) {
		case -7: // right soft key: back to menu
			menuScreen.selectedIndex = menuScreen.defaultIndex;
			break;
		case -6:
			break;
		case -5: // fire: open the selected link
			// Fire opens the URL of the selected entry through the MIDlet's platformRequest; any
			// exception is caught and only printed.
			if (selectedIndex == 0) {
				try {
					menuScreen.midlet.platformRequest(MenuScreen.topAdUrl);
				} catch (Exception e) {
					System.out.println("Add");
				}
			} else if (selectedIndex == 1) {
				try {
					menuScreen.midlet.platformRequest("http://www.studio.example/privacy-policy.html");
				} catch (Exception e) {
					System.out.println("Add");
				}
			} else if (selectedIndex == lastLinkIndex+1) {
				try {
					menuScreen.midlet.platformRequest(MenuScreen.bottomAdUrl);
				} catch (Exception e) {
					System.out.println("Add");
				}
			}

			break;
		case -2: // down
			// Down steps forward and wraps past lastIndex to firstIndex, e.g. 2 to 0 with both
			// bands enabled; up mirrors this.
			selectedIndex++;
			if (selectedIndex > lastIndex)
				selectedIndex = firstIndex;
			break;
		case -1: // up
			selectedIndex--;
			if (selectedIndex < firstIndex)
				selectedIndex = lastIndex;
			break;
		default:
			break;
		}
	}

	/**
	 * Handle pointer based actions on AboutScreen
	 * 
	 * @param x
	 *            X-position of the pointer event
	 * @param y
	 *            Y-position of the pointer event
	 */
	protected final void handlePointer(int x, int y) {
		// A tap selects the band or link it hits, then fires on it.
		if (x > 0 && x < screenWidth && y > screenHeight - 50 && y < screenHeight - ImageUtil.backIcon.getHeight()
				|| x > 0 && x < screenWidth - ImageUtil.backIcon.getWidth() && y > screenHeight - 50 && y < screenHeight) {
			// The bottom band counts as hit anywhere in the last 50 pixels except the back icon's
			// corner, which each half of the test leaves out; the tap then goes through
			// handleKey(-5) as if fired.
			selectedIndex = lastLinkIndex + 1;
			handleKey(-5);
		}else if(y<screenHeight - 50 && y >= screenHeight - 50 - (font.getHeight()+5)) {
			// The link row is the strip of font height plus 5 just above the bottom band, checked
			// at any x; with a 320-pixel screen and a 12-pixel font that is y 253 to 269.
			selectedIndex = lastLinkIndex;
			handleKey(-5);
		}else if(x > 0 && x < screenWidth && y > 0 && y < 50) {
			selectedIndex = 0;
			handleKey(-5);
		} else if(x > screenWidth - ImageUtil.backIcon.getWidth() && y > screenHeight - ImageUtil.backIcon.getHeight()) {
			// Only a tap inside the back icon's corner reaches this branch, since the first test
			// excludes that corner; it returns to the menu like the right soft key.
			menuScreen.selectedIndex = menuScreen.defaultIndex;
		}
		
	}
}
