/*
 * Drops one meteor sprite, built from the red image, down the screen from a set of positions sized
 * by GameWorld.meteorCount; paint draws only entry 0. createSprite must run before paint, and
 * respawn before tick or paint, because respawn allocates the position arrays. While
 * MelnoVio.MainCanvas.moving is set, each tick moves every entry down and re-places any entry that
 * has passed the bottom edge.
 */
package unnamed;

import java.util.Random;
import java.util.Timer;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.Sprite;

public final class Meteor {

    public Sprite sprite;
    private Timer timer;
    private int itemIndex;

    private int[] xPositions;
    private int[] yPositions;

    private static int tickPeriod = 30;
    private int speed = 5;
    private int screenWidth = MelnoVio.Config.screenWidth;
    private int screenHeight = MelnoVio.Config.screenHeight;

    public final void createSprite() {
        // The whole red image is a single frame, so setFrame(0) in paint is the only valid frame.
        sprite = new Sprite(MelnoVio.MainCanvas.redImage,
                MelnoVio.MainCanvas.redImage.getWidth(),
                MelnoVio.MainCanvas.redImage.getHeight());
    }

    public final void respawn() {
        xPositions = new int[GameWorld.meteorCount];
        yPositions = new int[GameWorld.meteorCount];
        fillXPositions(xPositions);
        fillTopPositions(yPositions);
        // Speed comes from the blue image height, not the red one, so meteors fall as fast as
        // asteroids: a height of 40 gives 8 pixels per tick.
        speed = MelnoVio.MainCanvas.blueImage.getHeight()/5;

        // Entry 0 sits at x = -screenWidth, left of the screen, until its first fall past the
        // bottom re-places it.
        xPositions[0] = -screenWidth;
    }

    public final void paint(Graphics g) {
        sprite.setFrame(0);
        sprite.setPosition(xPositions[0], yPositions[0]);
        sprite.paint(g);
    }

    public final void startTimer() {
        // A single schedule per meteor: the first run comes after 100 ms, then one every
        // tickPeriod ms.
        if (timer == null) {
            timer = new Timer();
            timer.schedule(new MeteorTickTask(this), 100L, tickPeriod);
        }
    }

    final void tick() {
        if (MelnoVio.MainCanvas.moving) {
            itemIndex = 0;
            while (itemIndex < GameWorld.meteorCount) {
                yPositions[itemIndex] = yPositions[itemIndex] + speed;
                if (yPositions[itemIndex] > screenHeight) {
                    respawnItem(itemIndex);
                    // Any entry's respawn makes the shared sprite visible again after a collision
                    // hid it.
                    sprite.setVisible(true);
                }
                itemIndex++;
            }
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

    private void fillTopPositions(int[] topPositions) {
        // Draws distinct tops from -screenHeight/8 to -1 by retrying any value already in the
        // array. The array must be non-empty and no longer than that range, or the loop cannot
        // finish.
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
            // The right margin uses the red image width, which keeps the sprite inside the screen.
            // In a fresh all-zero array, a draw of 0 is rejected as a duplicate.
            int value = randomInRange(0, screenWidth - MelnoVio.MainCanvas.redImage.getWidth());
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
        // Returns min..max-1; max must exceed min.
        Random random = new Random();
        return min + (Math.abs(random.nextInt()) % (max - min));
    }
}
