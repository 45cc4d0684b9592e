/*
 * Moves one animated power-up sprite down the screen from positions sized by
 * GameWorld.powerUpCount, and only entry 0 is drawn. While MelnoVio.MainCanvas.moving is set, each
 * tick moves the entries down, steps the animation, and re-places an entry above the top only
 * after it has fallen three screen heights, which leaves a long gap between appearances.
 * createSprite must run before paint, and respawn before tick or paint.
 */
package unnamed;

import java.util.Random;
import java.util.Timer;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.Sprite;

/**
 * Nos pickup; collecting it sets the world's boost flag.
 */
public final class PowerUp {


    public Sprite sprite;

    private Timer timer;
    private int itemIndex;

    private int[] xPositions;
    private int[] yPositions;

    private static int tickPeriod = 30;
    private int speed = 5;
    private int screenWidth = MelnoVio.Config.screenWidth;
    private int screenHeight = MelnoVio.Config.screenHeight;
    private int animFrame = 0;

    public final void createSprite() {
        // Frames are a quarter of the image width and half its height, a 4 by 2 grid of eight
        // frames that animFrame walks through 0..7.
        sprite = new Sprite(MelnoVio.MainCanvas.nosImage,
        		MelnoVio.MainCanvas.nosImage.getWidth() / 4,
                MelnoVio.MainCanvas.nosImage.getHeight() / 2);
    }

    public final void respawn() {
        xPositions = new int[GameWorld.powerUpCount];
        yPositions = new int[GameWorld.powerUpCount];
        fillXPositions(xPositions);
        fillTopPositions(yPositions);
        // Speed comes from the blue image height, so a 40-pixel-high blue image gives 8 pixels per
        // tick, the same as the asteroids.
        speed = MelnoVio.MainCanvas.blueImage.getHeight()/5;

        // Entry 0 starts at x = -screenWidth, off the left edge, until its first re-placement.
        xPositions[0] = -screenWidth;
    }

    public final void paint(Graphics g) {
        sprite.setFrame(animFrame);
        sprite.setPosition(xPositions[0], yPositions[0]);
        sprite.paint(g);
    }

    public final void startTimer() {
        if (timer == null) {
            timer = new Timer();
            timer.schedule(new PowerUpTickTask(this), 100L, tickPeriod);
        }
    }

    final void tick() {
        if (MelnoVio.MainCanvas.moving) {
            itemIndex = 0;
            while (itemIndex < GameWorld.powerUpCount) {
                yPositions[itemIndex] = yPositions[itemIndex] + speed;
                // With screenHeight 320 and speed 8, an entry starting at -40 leaves the screen
                // after 46 ticks but is re-placed only at tick 126.
                if (yPositions[itemIndex] > 3*screenHeight) {
                    respawnItem(itemIndex);
                    sprite.setVisible(true);
                }
                itemIndex++;
            }
            animFrame++;
            if (animFrame > 7)
                animFrame = 0;
        }
    }

    // one buffer is reused for both draws, so the new x is checked against the new top value
    private void respawnItem(int index) {
        int[] values = new int[1];
        fillTopPositions(values);
        yPositions[index] = values[0];
        fillXPositions(values);
        xPositions[index] = values[0];
    }

    /**
     * Draws distinct tops from -screenHeight/8 to -1, retrying any value already present anywhere
     * in the array.
     */
    private void fillTopPositions(int[] topPositions) {
        int index = 0;
        boolean doAgain = true;
        boolean duplicate = false;
        while (doAgain) {
            int value = randomInRange(-screenHeight / 8, 0);
            for (int i = 0; i < topPositions.length; i++) {
                if (topPositions[i] == value) {
                    duplicate = true;
                    break;
                }
            }
            if (duplicate) {
                duplicate = false;
            } else {
                topPositions[index] = value;
                index++;
            }
            if (index > topPositions.length - 1) {
                doAgain = false;
            }
        }
    }

    private void fillXPositions(int[] xPositions) {
        int index = 0;
        boolean doAgain = true;
        boolean duplicate = false;
        while (doAgain) {
            // The right margin uses the blue image width, not the power-up frame width. In a fresh
            // all-zero array, a draw of 0 is rejected.
            int value = randomInRange(0, screenWidth - MelnoVio.MainCanvas.blueImage.getWidth());
            for (int i = 0; i < xPositions.length; i++) {
                if (xPositions[i] == value) {
                    duplicate = true;
                    break;
                }
            }
            if (duplicate) {
                duplicate = false;
            } else {
                xPositions[index] = value;
                index++;
            }
            if (index > xPositions.length - 1) {
                doAgain = false;
            }
        }
    }

    private static int randomInRange(int min, int max) {
        // Returns min..max-1; max must exceed min, because equal bounds give a zero modulus.
        Random random = new Random();
        return min + (Math.abs(random.nextInt()) % (max - min));
    }

}
