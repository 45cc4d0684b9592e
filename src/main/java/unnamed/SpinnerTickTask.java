/*
 * Lets a java.util.Timer drive a Spinner: each firing calls its tick once.
 */
package unnamed;

import java.util.TimerTask;

/**
 * Moves the trucks down.
 */
final class SpinnerTickTask extends TimerTask {

    private final Spinner owner;

    SpinnerTickTask(Spinner owner) {
        this.owner = owner;
    }

    public final void run() {
        owner.tick();
    }
}
