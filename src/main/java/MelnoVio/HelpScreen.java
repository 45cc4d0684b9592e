/*
 * Draws the help text as a block that scrolls upward by itself between a top and a bottom ad band,
 * with a back icon in the corner. drawHelp rewraps the text, draws every line inside a clip
 * between the bands and advances scrollOffset each call, so it has to be called repeatedly to
 * animate. Keys and taps only go back to the menu or open the top or bottom ad URL.
 */
package MelnoVio;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * Scrolling help text screen.
 */
public final class HelpScreen {

	
	private MenuScreen menuScreen;

	
	int screenHeight = Config.screenHeight;

	private int screenWidth = Config.screenWidth;

	private int textY;

	private int lineIndex;

	/**
	 * Pixels the text has moved up; kept between frames, while textY and lineIndex are rebuilt on
	 * each draw.
	 */
	private int scrollOffset = 0;

	private String helpText = "How to use application : !"
		+ "1. Launch application by clicking the app ico n. !" 
		+ " 2. Select Start Game to begi n. !" 
		+ " 3. Press 4,6 or Left, Right to move the car !" 
		+ " 4. There are enemy Cars and trucks only those will kill yo u. !" 
		+ " 5. Take points and Nos to score high ";

	
	private String[] helpLines;

	private Font helpFont = Font
		.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_SMALL);

	
	public HelpScreen(MenuScreen menuScreen) {
		this.menuScreen = menuScreen;
	}

	
	final void drawHelp(Graphics graphics) {
		// The text is split by DisclaimerScreen.wrapText against the full screen width on every
		// draw.
		helpLines = DisclaimerScreen.wrapText(helpText, helpFont, screenWidth);
		textY = 55;
		lineIndex = 0;
		graphics.setFont(helpFont);
		graphics.setColor(247, 241, 21);
		// The clip keeps the same margin of 55 - scrollY at the top and bottom, hiding lines
		// scrolled past it; it is reset to the full screen before the bands and icon are drawn.
		graphics.setClip(0, 55 - MenuScreen.scrollY, screenWidth, screenHeight - 2 * (55 - MenuScreen.scrollY));

		while (lineIndex < helpLines.length) {
			graphics.drawString(helpLines[lineIndex], 2, textY
				- scrollOffset, 0);
			textY += helpFont.getHeight();
			lineIndex++;
		}
		// Scrolling runs only when the unscrolled bottom of the text passes the bottom band, at 5
		// pixels per frame, and restarts once the text is fully above the top margin. For example,
		// 20 lines of 13 pixels end at 315 on a 320-pixel screen, past 270, so the offset climbs
		// to 265 and then returns to 0.
		if (textY > screenHeight - 50+MenuScreen.scrollY) {
			scrollOffset += 5;
			if (textY - scrollOffset < 55 - MenuScreen.scrollY) {
				scrollOffset = 0;
				textY = 55;
			}
		}
		graphics.setClip(0, 0, screenWidth, screenHeight);
		try {
			if (MenuScreen.topAdImage != null) {
				graphics.setColor(246, 234, 46);
				graphics.fillRect(0, 50 - MenuScreen.scrollY, screenWidth, 2);
			}
			if (MenuScreen.bottomAdImage != null) {
				graphics.setColor(0, 0, 0);
				graphics.fillRect(0, screenHeight - 50 + MenuScreen.scrollY - 2,
						screenWidth, 2);
			}
		} catch (Exception e) {
		}
		graphics.drawImage(ImageUtil.backIcon, screenWidth
			- ImageUtil.backIcon.getWidth(), screenHeight
			- ImageUtil.backIcon.getHeight(), Graphics.LEFT | Graphics.TOP);
	}

	/**
	 * Handle the key events on help screen
	 */
	protected final void handleKey(int key) {
		switch (key) {
		case -7: // right soft key: back to menu
			menuScreen.selectedIndex = menuScreen.defaultIndex;
			break;
		case -6:
			break;
		// Fire always opens the bottom ad, since this screen has no selectable entries; up and
		// down do nothing.
		case -5: // fire: open the bottom ad
			try {
				menuScreen.midlet
					.platformRequest(MenuScreen.bottomAdUrl);
			} catch (Exception e) {
				System.out.println("Add");
			}
			break;
		case -2:
			break;
		case -1:
			break;
		default:
			break;
		}
	}

	/**
	 * Handle pointer based actions on help screen
	 * 
	 * @param pointerX
	 *         X-position of the pointer event
	 * @param pointerY
	 *         Y-position of the pointer event
	 */
	protected final void handlePointer(int pointerX, int pointerY) {
		if(pointerX > 0 && pointerX <screenWidth && pointerY > screenHeight-50 && pointerY < screenHeight - ImageUtil.backIcon.getHeight()||
				pointerX > 0 && pointerX <screenWidth - ImageUtil.backIcon.getWidth() && pointerY > screenHeight-50 && pointerY < screenHeight) {
			// Taps on the bottom band outside the back icon's corner act as fire; taps on the top
			// 50 pixels open the top ad through iOpenUrl instead of handleKey.
			handleKey(-5);
		} else if(pointerX > 0 && pointerX <screenWidth && pointerY > 0 && pointerY <50) {
			menuScreen.midlet.iOpenUrl(MenuScreen.topAdUrl);
		} else if(pointerX > screenWidth - ImageUtil.backIcon.getWidth() && pointerY > screenHeight - ImageUtil.backIcon.getHeight()) {
			menuScreen.selectedIndex = menuScreen.defaultIndex;
		}
	}
}
