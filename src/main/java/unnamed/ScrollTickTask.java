/*
 * Lets a java.util.Timer drive a ScrollingBackground: each firing calls its scroll once.
 */
package unnamed;

import java.util.TimerTask;

/**
 * Scrolls the road.
 */
final class ScrollTickTask extends TimerTask {

    private final ScrollingBackground owner;

    ScrollTickTask(ScrollingBackground owner) {
        this.owner = owner;
    }

    public final void run() {
        owner.scroll();
    }
}
