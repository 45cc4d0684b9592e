/*
 * Lets a java.util.Timer drive a FallingSpriteSpawner: each firing calls its update once.
 */
package unnamed;

import java.util.TimerTask;

/**
 * Moves the enemy cars down.
 */
final class FallingSpriteTask extends TimerTask {

    private final FallingSpriteSpawner owner;

    FallingSpriteTask(FallingSpriteSpawner owner) {
        this.owner = owner;
    }

    public final void run() {
        owner.update();
    }
}
