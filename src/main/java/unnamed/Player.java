/*
 * Moves and animates the player ship, and draws a boost overlay under it while the world's boost
 * flag is on. The position and steering flags are static, so input code sets them through
 * moveLeft, moveRight and stopMoving without an instance, and tick applies them. setSprite must
 * run before reset and paint, because both read the sprite.
 */
package unnamed;

import java.util.Timer;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.Sprite;

public final class Player {
    private GameWorld world;
    public Sprite sprite;
    private Sprite boostSprite;
    private int screenWidth = MelnoVio.Config.screenWidth;
    private int screenHeight = MelnoVio.Config.screenHeight;
    public static int playerX = 2;
    public static int playerY = 2;
    private static boolean movingLeft = false;
    private static boolean movingRight = false;

    private Timer timer;
    private int frame = 0;
    private int boostFrame = 0;
    private int scoreTicks;
    private static int tickPeriod = 30;

    public Player(GameWorld world) {
        this.world = world;
    }

    public final void reset() {
        scoreTicks = 0;

        frame = 0;
        boostFrame = 0;
        // Half the screen width, less a quarter of the ship image width: screenWidth 240 and a
        // 160-pixel image give 120 - 40 = 80.
        playerX = (screenWidth / 2) - (MelnoVio.MainCanvas.shipImage.getWidth() / 4);
        // Puts the ship 35 pixels plus one and a half sprite heights above the bottom: height 320
        // and a 40-pixel sprite give 320 - 35 - 60 = 225.
        playerY = (screenHeight - 35) - (3 * sprite.getHeight()/2);

        movingLeft = false;
        movingRight = false;
    }

    public final void setSprite(Sprite sprite) {
        this.sprite = sprite;
        // The boost strip is split into three frames, matching boostFrame cycling 0..2.
        boostSprite = new Sprite(MelnoVio.MainCanvas.boostImage,
                MelnoVio.MainCanvas.boostImage.getWidth() / 3, MelnoVio.MainCanvas.boostImage.getHeight());
    }

    public final void paint(Graphics g) {
        sprite.setFrame(frame);
        sprite.setPosition(playerX, playerY);
        sprite.paint(g);

        if (world.boostActive) {
            boostSprite.setFrame(boostFrame);
            // The boost is drawn half a ship height below the ship's top edge.
            boostSprite.setPosition(playerX, playerY + MelnoVio.MainCanvas.shipImage.getHeight()/2);
            boostSprite.paint(g);
        }
    }

    public static void moveLeft() {
        // Steering requests made while the game is stopped are ignored.
        if (MelnoVio.MainCanvas.moving)
        	movingLeft = true;
    }

    public static void moveRight() {
        if (MelnoVio.MainCanvas.moving)
        	movingRight = true;
    }

    public static void stopMoving() {
        movingLeft = false;
        movingRight = false;
    }

    public final void startTimer() {
        if (timer == null) {
            timer = new Timer();
            timer.schedule(new PlayerTickTask(this), 10L, tickPeriod);
        }
    }

    public final void tick() {
        if (MelnoVio.MainCanvas.moving) {
            // Each step is a third of the blue image height, so steering speed scales with the
            // same image as the falling objects' speed.
            if (movingLeft && playerX > 0)
                playerX -= MelnoVio.MainCanvas.blueImage.getHeight()/3;
            if (movingRight && (playerX + sprite.getWidth()) < screenWidth)
                playerX += MelnoVio.MainCanvas.blueImage.getHeight()/3;
            // frame cycles 0..7, so the sprite given to setSprite needs at least eight frames, or
            // setFrame throws.
            frame++;
            if (frame > 7)
                frame = 0;
            boostFrame++;
            if (boostFrame > 2)
                boostFrame = 0;
        }
    }

    public final void tickScore() {
        if (MelnoVio.MainCanvas.moving) {
            // A point is added on the 21st moving call, when scoreTicks passes 20, and the count
            // then restarts.
            scoreTicks++;
            if (scoreTicks > 20) {
                MelnoVio.MainCanvas.score = MelnoVio.MainCanvas.score + 1;
                scoreTicks = 0;
            }
        }
    }
}
