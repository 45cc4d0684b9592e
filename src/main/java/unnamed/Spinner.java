/*
 * Drops one truck sprite, drawn upside down, from positions sized by GameWorld.spawnerCount, and
 * only entry 0 is painted. createSprite must run before respawn, because the top positions are
 * derived from the sprite height. While MelnoVio.MainCanvas.moving is set, each tick moves the
 * entries down faster than the other falling objects and re-places an entry only after it has
 * passed three screen heights.
 */
package unnamed;

import java.util.Random;
import java.util.Timer;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.Sprite;

public final class Spinner {


    public Sprite sprite;

    private Timer timer;
    private int itemIndex;

    private int[] xPositions;
    private int[] yPositions;

    private static int tickPeriod = 30;
    private int speed = 7;
    private int animFrame;
    private int screenWidth = MelnoVio.Config.screenWidth;
    private int screenHeight = MelnoVio.Config.screenHeight;


    public Spinner() {
        animFrame = 0;
    }

    public final void createSprite() {
        sprite = new Sprite(MelnoVio.MainCanvas.truckImage,
                MelnoVio.MainCanvas.truckImage.getWidth(),
                MelnoVio.MainCanvas.truckImage.getHeight());
    }

    public final void respawn() {
        xPositions = new int[GameWorld.spawnerCount];
        yPositions = new int[GameWorld.spawnerCount];
        fillXPositions(xPositions);
        fillTopPositions(yPositions);
        // A third of the blue image height rather than a fifth: a 60-pixel image gives 20 pixels
        // per tick.
        speed = MelnoVio.MainCanvas.blueImage.getHeight()/3;

        // Entry 0 starts at x = -screenWidth, off the left edge, until its first re-placement.
        xPositions[0] = -screenWidth;
    }

    public final void paint(Graphics g) {
        sprite.setFrame(0);
        // setTransform replaces the transform rather than adding to it, so applying ROT180 on
        // every paint keeps the truck upside down and does not spin it.
        sprite.setTransform(Sprite.TRANS_ROT180);
        sprite.setPosition(xPositions[0], yPositions[0]);
        sprite.paint(g);
    }

    public final void startTimer() {
        if (timer == null) {
            timer = new Timer();
            timer.schedule(new SpinnerTickTask(this), 100L, tickPeriod);
        }
    }

    final void tick() {
        if (MelnoVio.MainCanvas.moving) {
            itemIndex = 0;
            while (itemIndex < GameWorld.spawnerCount) {
                yPositions[itemIndex] = yPositions[itemIndex] + speed;
                // With screenHeight 320, an entry is re-placed only once its y passes 960.
                if (yPositions[itemIndex] > 3 * screenHeight) {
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

    private void fillTopPositions(int[] topPositions) {
        int index = 0;
        boolean doAgain = true;
        boolean duplicate = false;
        while (doAgain) {
            // Tops run from -2h to -h-1 for sprite height h, so the truck starts wholly above the
            // screen; for h = 60 the range is -120..-61. Duplicates anywhere in the array are
            // redrawn.
            int value = randomInRange(-2 * sprite.getHeight(), -sprite.getHeight());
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
            // The right margin uses the red image width, not the truck's own width.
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
        // Returns min..max-1; max must exceed min, so a zero sprite height would make both bounds
        // zero and divide by zero.
        Random random = new Random();
        return min + (Math.abs(random.nextInt()) % (max - min));
    }

}
