/*
 * Lets a java.util.Timer drive a Meteor: each firing calls its tick once.
 */
package unnamed;

import java.util.TimerTask;

/**
 * Moves the meteors down.
 */
final class MeteorTickTask extends TimerTask {

    private final Meteor owner;

    MeteorTickTask(Meteor owner) {
        this.owner = owner;
    }

    public final void run() {
        owner.tick();
    }
}
