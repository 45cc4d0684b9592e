/*
 * Lets a java.util.Timer drive a PowerUp: each firing calls its tick once.
 */
package unnamed;

import java.util.TimerTask;

/**
 * Moves the pickups down.
 */
final class PowerUpTickTask extends TimerTask {

    private final PowerUp owner;

    PowerUpTickTask(PowerUp owner) {
        this.owner = owner;
    }

    public final void run() {
        owner.tick();
    }
}
