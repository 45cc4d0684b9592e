/*
 * Draws the end-of-run panel on the caller's Graphics: the score and best from MainCanvas's
 * statics, a replay and a more-games button, an underline under the selected one and a back icon
 * at the top right. Keys flip and press the selection and taps hit the back icon or a button
 * directly; both paths lead to press, which restarts the game or opens the studio URL.
 */
package MelnoVio;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * Score panel shown after a crash: the score and the best, replay and more games.
 */
public final class ScorePanel {

	private static final String moreGamesUrl = "http://www.studio.example/";

	private ApplicationMidlet midlet;

	private Font font = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_MEDIUM);

	private int screenWidth = Config.screenWidth;

	private int screenHeight = Config.screenHeight;

	/** 0 replay, 1 more games. */
	private int selectedButton = 0;

	private int buttonY = screenHeight / 2;

	public ScorePanel(MainCanvas canvas, ApplicationMidlet midlet) {
		this.midlet = midlet;
	}

	final void drawScores(Graphics g) {
		g.setFont(font);
		g.setColor(255, 255, 255);
		// The scores are cast to int, so a fractional score shows truncated.
		g.drawString("SCORE : " + (int) MainCanvas.score, screenWidth / 2, screenHeight / 4, Graphics.HCENTER | Graphics.TOP);
		g.drawString("BEST : " + (int) MainCanvas.maxScore, screenWidth / 2, screenHeight / 4 + font.getHeight() + 5,
				Graphics.HCENTER | Graphics.TOP);
		g.drawImage(MainCanvas.refreshImage, buttonX(0), buttonY, Graphics.LEFT | Graphics.TOP);
		g.drawImage(MainCanvas.moreGamesImage, buttonX(1), buttonY, Graphics.LEFT | Graphics.TOP);
		g.setColor(246, 234, 46);
		g.fillRect(buttonX(selectedButton), buttonY + MainCanvas.refreshImage.getHeight() + 2,
				MainCanvas.refreshImage.getWidth(), 2);
		g.drawImage(ImageUtil.backIcon, screenWidth, 0, Graphics.RIGHT | Graphics.TOP);
	}

	/** Left edge of a button: replay in the left third, more games in the right. */
	private int buttonX(int button) {
		// Button centres sit at a third and two thirds of the width, 80 and 160 on 240 pixels;
		// with a 40-pixel image the left edges are 60 and 140.
		return (button + 1) * screenWidth / 3 - MainCanvas.refreshImage.getWidth() / 2;
	}

	final void handleKey(int key) {
		switch (key) {
		case -7: // right soft key: back to menu
			midlet.showMenu();
			break;
		case -5: // fire
			press(selectedButton);
			break;
		case -1: // up
		case -2: // down
		case -3: // left
		case -4: // right
			// With two buttons, any arrow key flips between 0 and 1.
			selectedButton = 1 - selectedButton;
			break;
		default:
			break;
		}
	}

	final void handlePointer(int x, int y) {
		// The back icon is anchored at the top-right corner, so its hit box is the icon's size
		// measured in from x=240, y=0.
		if (x > screenWidth - ImageUtil.backIcon.getWidth() && y < ImageUtil.backIcon.getHeight()) {
			midlet.showMenu();
		} else if (y >= buttonY && y < buttonY + MainCanvas.refreshImage.getHeight()) {
			for (int button = 0; button < 2; button++) {
				if (x >= buttonX(button) && x < buttonX(button) + MainCanvas.refreshImage.getWidth()) {
					selectedButton = button;
					press(button);
				}
			}
		}
	}

	private void press(int button) {
		if (button == 0) {
			midlet.startGame();
		} else {
			midlet.iOpenUrl(moreGamesUrl);
		}
	}
}
