/*
 * Lets a java.util.Timer drive an Asteroid: each firing calls its tick once.
 */
package unnamed;

import java.util.TimerTask;

/**
 * Moves the asteroids down.
 */
final class AsteroidTickTask extends TimerTask {

    private final Asteroid owner;

    AsteroidTickTask(Asteroid owner) {
        this.owner = owner;
    }

    public final void run() {
        owner.tick();
    }
}
