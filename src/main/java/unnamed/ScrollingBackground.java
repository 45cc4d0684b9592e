/*
 * Scrolls two stacked copies of the background image down the screen to form an endless backdrop.
 * computeScrollSpeed and createSprites must run before scroll and paint, and reset must run before
 * either of them, because it allocates the positions. scroll moves the copies only while
 * MelnoVio.MainCanvas.moving is set.
 */
package unnamed;

import java.util.Timer;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.Sprite;

public final class ScrollingBackground {
	private Sprite[] sprites;
    private int spriteCount = 2;
	private int[] xPositions;
    private int[] yPositions;
	private Timer timer;
    private int screenHeight = MelnoVio.Config.screenHeight;
    private static int tickPeriod = 30;
    /**
     * Static and zero until computeScrollSpeed runs, so scroll moves nothing before that call.
     */
    private static int scrollSpeed;

    public static void computeScrollSpeed() {
        scrollSpeed = MelnoVio.MainCanvas.blueImage.getHeight() / 5;
    }

    public final void createSprites() {
        sprites = new Sprite[spriteCount];
        for (int i = 0; i < spriteCount; i++) {
        	sprites[i] = new Sprite(MelnoVio.MainCanvas.bgImage,
                    MelnoVio.MainCanvas.bgImage.getWidth(),
                    MelnoVio.MainCanvas.bgImage.getHeight());
        }
    }

    public final void reset() {
    	spriteCount = 2;
        xPositions = new int[spriteCount];
        yPositions = new int[spriteCount];
        int offset = 0;
        for (int i = 0; i < spriteCount; i++) {
            yPositions[i] = offset;
            // Copy 0 starts at the top and copy 1 one image height above it, just off screen.
            offset -= MelnoVio.MainCanvas.bgImage.getHeight();
            xPositions[i] = 0;
        }
    }

    public final void paint(Graphics g) {
    	sprites[0].setFrame(0);
    	sprites[0].setPosition(xPositions[0], yPositions[0]);
    	sprites[0].paint(g);
    	sprites[1].setFrame(0);
    	sprites[1].setPosition(xPositions[1], yPositions[1]);
    	sprites[1].paint(g);
    }

    public final void startTimer() {
        if (timer == null) {
            timer = new Timer();
            timer.schedule(new ScrollTickTask(this), 1, tickPeriod);
        }
    }

    final void scroll() {
    	if (MelnoVio.MainCanvas.moving) {
    		for (int i = 0; i < spriteCount; i++) {
    			yPositions[i] += scrollSpeed;
    		}
			// With a 320-pixel image on a 320-pixel screen, copy 0 reaches 320 just as copy 1
			// reaches 0. Resetting them to 0 and -320 then shows the same picture, so the jump
			// cannot be seen.
			if (yPositions[0] >= screenHeight) {
	            int offset = 0;
	            for (int j = 0; j < spriteCount; j++) {
	                yPositions[j] = offset;
	                offset -= MelnoVio.MainCanvas.bgImage.getHeight();
	                xPositions[j] = 0;
	            }
	        }
        }
    }
}
