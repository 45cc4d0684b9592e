/*
 * Drops one asteroid sprite down the screen from a set of positions sized by
 * GameWorld.asteroidCount, and paint draws only entry 0. respawn allocates and randomizes the
 * positions, so it must run before tick and paint; createSprite must run before paint. Each tick,
 * while MelnoVio.MainCanvas.moving is set, moves every entry down by speed and re-places any entry
 * that has passed the bottom edge at a new random top and x.
 */
package unnamed;

import java.util.Random;
import java.util.Timer;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.Sprite;

public final class Asteroid {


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
        sprite = new Sprite(MelnoVio.MainCanvas.blueImage,
                MelnoVio.MainCanvas.blueImage.getWidth(),
                MelnoVio.MainCanvas.blueImage.getHeight());
    }

    public final void respawn() {
        xPositions = new int[GameWorld.asteroidCount];
        yPositions = new int[GameWorld.asteroidCount];
        fillXPositions(xPositions);
        fillTopPositions(yPositions);
        // Speed is a fifth of the blue image height, so a 40-pixel-high image gives 8 pixels per
        // tick.
        speed = MelnoVio.MainCanvas.blueImage.getHeight()/5;

        // Entry 0 starts at x = -screenWidth, wholly left of the screen, and only gets an
        // on-screen x once it falls past the bottom and respawnItem re-places it.
        xPositions[0] = -screenWidth;
    }

    public final void paint(Graphics g) {
        sprite.setFrame(0);
        sprite.setPosition(xPositions[0], yPositions[0]);
        sprite.paint(g);
    }

    public final void startTimer() {
        // The null check keeps a single schedule however many resets call this: the first run
        // comes after 100 ms, then one every tickPeriod ms.
        if (timer == null) {
            timer = new Timer();
            timer.schedule(new AsteroidTickTask(this), 100L, tickPeriod);
        }
    }

    final void tick() {
        if (MelnoVio.MainCanvas.moving) {
            itemIndex = 0;
            while (itemIndex < GameWorld.asteroidCount) {
                yPositions[itemIndex] = yPositions[itemIndex] + speed;
                if (yPositions[itemIndex] > screenHeight) {
                    respawnItem(itemIndex);
                    // This undoes the hiding done on collision, whichever entry was re-placed.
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
        // Rejection sampling: a draw equal to any slot in the array, unfilled zeros included, is
        // retried, which gives distinct tops from -screenHeight/8 to -1. With screenHeight 320
        // that range is -40..-1.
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
        // This is the same retry loop for x, from 0 to screenWidth minus the image width, less
        // one. In a fresh all-zero array a draw of 0 is always rejected.
        int index = 0;
        boolean doAgain = true;
        boolean duplicate = false;
        while (doAgain) {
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
        // Gives a value from min to max-1. max must exceed min, because equal bounds make the
        // modulus zero.
        Random random = new Random();
        return min + (Math.abs(random.nextInt()) % (max - min));
    }

}
