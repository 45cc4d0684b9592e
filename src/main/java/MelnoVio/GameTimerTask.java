package MelnoVio;

import java.util.TimerTask;

/**
 * TimerTask for the game.
 */
final class GameTimerTask extends TimerTask {

    private int ticks;

    
    private MainCanvas gameCanvas;

    private int stage;

    private int readyWait;

    private int crashWait;

    public GameTimerTask(MainCanvas game) {
        ticks = 0;
        gameCanvas = game;
        stage = 1;
        // Both waits are 1500 ms worth of ticks, e.g. 30 at a 50 ms period; a period above 1500
        // gives 0 and the == checks never fire.
        readyWait = 1500/MainCanvas.timerPeriod;
        crashWait = 1500/MainCanvas.timerPeriod;
    }

    
    public final void run() {

        gameCanvas.refresh();

        if (MainCanvas.state == MainCanvas.STATE_GAME || MainCanvas.state == MainCanvas.STATE_MENU) {

            // gameOver and crashed share one counter; resetState clears crashed with the counter at
            // 0, so each run's "ready" wait is whole.
            if (MainCanvas.gameOver) {
                ticks++;

                if (ticks == readyWait) {
                    ticks = 0;
                    MainCanvas.gameOver = false;
                    gameCanvas.selectedButton =1;
                    MainCanvas.moving = true;
                }
            }

            if (MainCanvas.crashed) {
                ticks++;

                if (ticks == crashWait) {
                    MainCanvas.resetState();
                    ticks = 0;
                }
            }

            // while finishing, advance every tick until the stage limit
            if (gameCanvas.world.finishing) {

                // finish
                if (stage >= 200) {
                    gameCanvas.world.finishing = false;
                    return;

                } else {
                    gameCanvas.world.update();
                }

            // otherwise advance every other tick
            } else if (stage % 2 == 0) {

                    gameCanvas.world.update();
                    stage = 1;
                    return;
                }

            stage++;
        }
    }
}
