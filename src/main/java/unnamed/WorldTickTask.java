package unnamed;

import java.util.TimerTask;

/**
 * Checks the player against everything falling.
 */
final class WorldTickTask extends TimerTask {

    private final GameWorld owner;

    WorldTickTask(GameWorld owner) {
        this.owner = owner;
    }

    /**
     * Runs on the Timer's thread; only IllegalArgumentException is caught here.
     */
    public final void run() {
        try {
            owner.checkCollisions();
        } catch (IllegalArgumentException e) {
            // MicroEmulator's pixel-level Sprite.collidesWith throws for frames below a sheet's
            // first row; the next tick checks again rather than letting the timer die.
        }
    }
}
