/*
 * Draws a disclaimer text screen and turns key and pointer input on it into state changes of the
 * owning MenuScreen or into opening ad URLs. drawDisclaimer wraps the text with wrapText on every
 * call, then draws the lines below the top ad band, the ad separator bars and the exit icon. A tap
 * on the bottom ad band is forwarded to handleKey as the fire key, so both input paths share one
 * bottom-ad action.
 */
package MelnoVio;

import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public final class DisclaimerScreen {

    private MenuScreen menuScreen;
    int screenHeight = Config.screenHeight; // screen height
	private int screenWidth = Config.screenWidth; // screen width
	private int lineIndex;
	private int textY;
	private String disclaimerText = "This app is for fun and entertainment. The results are for entertainment purposes only, and as such, they come with no guarantee of accuracy or usability of the information and advice contained within.";
	private String[] lines;
	private Font font = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD,Font.SIZE_SMALL);
	

    /**
     * Constructor
     */
    public DisclaimerScreen(final MenuScreen menuScreen) {
        super();
        this.menuScreen = menuScreen;
    }

    /**
     * Draws the disclaimer screen
     */
    final void drawDisclaimer(Graphics gfx) {
    	gfx.setColor(247,241,21);
    	lines = wrapText(disclaimerText, font, screenWidth);
    	// Text starts 5 pixels below the 50-pixel top ad band; with adOffset 15 on short screens
    	// it starts at y 40.
    	textY = 55 - MenuScreen.adOffset;
		lineIndex = 0;
		gfx.setFont(font);
		while (lineIndex < lines.length) {
			gfx.drawString(lines[lineIndex], 2, textY, Graphics.LEFT
					| Graphics.TOP);
			textY = textY + font.getHeight();
			lineIndex++;
		}
    	
		try{
			if (MenuScreen.topAdImage != null) {
				gfx.setColor(246, 234, 46);
				gfx.fillRect(0, 50 - MenuScreen.adOffset, screenWidth, 2);
			}
			if (MenuScreen.bottomAdImage != null) {
				gfx.setColor(246, 234, 46);
				gfx.fillRect(0, screenHeight - 50 - 2 + MenuScreen.adOffset,
						screenWidth, 2);
			}
			
		}catch (Exception e) {
		}
		// exit icon
		gfx.drawImage(ImageUtil.exitIcon, screenWidth
				- ImageUtil.exitIcon.getWidth(), screenHeight
				- ImageUtil.exitIcon.getHeight(), Graphics.TOP
				| Graphics.LEFT);
    	
    }

    /**
     * Handles a key press event.
     */
    protected final void handleKey(final int KEY) {
        // Negative values are the device key codes noted beside each case; up and down do nothing
        // on this screen.
        switch (KEY) {
        case -7: // right soft key
            menuScreen.state = menuScreen.STATE_MENU;
            break;
        case -2: // down
            break;
        case -1: // up
            break;
        case -5: // fire
        	try {
				menuScreen.midlet.platformRequest(MenuScreen.bottomAdUrl);
			} catch (Exception e) {
				System.out.println("Add");
			}
        	break;
        default:
            break;
        }
    
    }

    /**
     * Handles a pointer pressed event.
     * A tap on an ad bar opens the ad, the exit icon returns to menu state
     */
    protected final void handlePointer(final int x, final int y) {
        // Together the two ranges cover the bottom 50-pixel band except the exit icon's
        // bottom-right rectangle, so a tap on the icon falls through to the exit branch; all
        // bounds are strict, so edge pixels such as x 0 match none of the ad branches.
        if ((x > 0 && x < screenWidth && y > screenHeight - 50 &&
        		y < screenHeight - ImageUtil.exitIcon.getHeight())
        		|| (x > 0 && x < screenWidth - ImageUtil.exitIcon.getWidth() &&
        				y > screenHeight - 50 && y < screenHeight)) {
            // bottom ad
        	handleKey(-5);
        } else if (x > 0 && x < screenWidth && y > 0 && y < 50) {
            // top ad
        	menuScreen.midlet.iOpenUrl(MenuScreen.topAdUrl);
        } else if (x > screenWidth - ImageUtil.exitIcon.getWidth() && y > screenHeight
                - ImageUtil.exitIcon.getHeight()) {
            // exit
        	menuScreen.state = menuScreen.STATE_MENU;
        }
    }
    

	/**
	 * Splits TEXT at single spaces and packs words greedily into lines whose measured width stays
	 * within WIDTH, counting one space width between words; a word wider than WIDTH still gets a
	 * line of its own. A word followed by a space and a '!' ends the current line, and the '!' is
	 * skipped when the next word starts. Empty text yields an empty array.
	 */
	public static String[] wrapText(final String TEXT, final Font FNT, final int WIDTH) {

		String separator = " ";
		String paraSeparator = "!";
		Vector lines = new Vector();
		StringBuffer currentLine = new StringBuffer();
		int separatorWidth = FNT.stringWidth(separator);
		int wordStart = 0; // Start of the current word
		String nextRawLine = "";
		int indexSep = TEXT.indexOf(' ');

		if (indexSep == -1)
			indexSep = TEXT.length();

		int lineWidth = 0;
		while (indexSep != -1) {
			String word = TEXT.substring(wordStart, indexSep);

			// The one-character peek after the space is only refreshed while at least three more
			// characters follow it; otherwise the earlier peek is kept.
			if (indexSep < TEXT.length() - 3) {
				nextRawLine = TEXT.substring(indexSep + 1, indexSep + 2);
			}

			nextRawLine = nextRawLine.trim();

			int wordWidth = FNT.stringWidth(word);

			// Example: with separator width 5 and WIDTH 50, words 20 and 30 wide give 20, then 20
			// + 30 + 5 = 55, so the second word starts a new line and the running width resets to
			// 30.
			lineWidth = lineWidth + wordWidth;

			if (currentLine.length() > 0)
				lineWidth += separatorWidth;

			if ((currentLine.length() > 0 && lineWidth > WIDTH)
					|| paraSeparator.equalsIgnoreCase(nextRawLine)) {
				
				if (paraSeparator.equalsIgnoreCase(nextRawLine))
					currentLine.append(word);

				lines.addElement(currentLine.toString());
				currentLine.setLength(0);

				if (paraSeparator.equalsIgnoreCase(nextRawLine) == false) {
					currentLine.append(word);
				}

				lineWidth = wordWidth;
			} else {
				if (currentLine.length() > 0)
					currentLine.append(' ');
				currentLine.append(word);
			}

			if (indexSep == TEXT.length())
				break;


			if (paraSeparator.equalsIgnoreCase(nextRawLine)){
				
				wordStart = indexSep + 2;
			}else{
				wordStart = indexSep + 1;
			}

			indexSep = TEXT.indexOf(' ', wordStart);
			if (indexSep == -1)
				indexSep = TEXT.length();
		}

		// Add the last line
		if (currentLine.length() > 0) {
			lines.addElement(currentLine.toString());
		}

		String arr[] = new String[lines.size()];
		lines.copyInto(arr);
		return arr;

	}

}
