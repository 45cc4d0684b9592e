package unnamed;

import java.util.TimerTask;

/**
 * Moves the player and raises the score with time.
 */
final class PlayerTickTask extends TimerTask {

    private final Player owner;

    PlayerTickTask(Player owner) {
        this.owner = owner;
    }

    public final void run() {
        owner.tick();
        // The score rises once per player tick, after the move.
        owner.tickScore();
    }
}
