/*
 * Each timer run ticks the menu and fills any empty ad slot with the placeholder ad and a default
 * URL. It also refreshes the ads every 25th run.
 */
package MelnoVio;

import java.util.TimerTask;

/**
 * TimerTask that ticks the menu and refreshes its ads.
 *
 */
final class AdRefreshTask extends TimerTask {

    
    private MenuScreen menuScreen;

    private int ticks;

    public AdRefreshTask(MenuScreen menu) {
        ticks = 1;
        menuScreen = menu;

    }

    
    public final void run() {

        menuScreen.tick();

        if (MenuScreen.topAdImage == null) {
            MenuScreen.topAdImage = menuScreen.placeholderAd;
            MenuScreen.topAdUrl = "http://www.studio.example/";
        }

        if (MenuScreen.bottomAdImage == null) {
            MenuScreen.bottomAdImage = menuScreen.placeholderAd;
            MenuScreen.bottomAdUrl = "http://www.studio.example/";
        }

        // ticks starts at 1 and is reset to 0 before the increment, so refreshAds fires on runs
        // 25, 50, 75 and so on.
        if (ticks % 25 == 0) {
            menuScreen.refreshAds();
            ticks = 0;

        }
        ticks++;
    }
}
