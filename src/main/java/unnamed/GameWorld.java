/*
 * Owns the player and every falling object and drives them as groups. Construction creates the
 * objects and starts the player and world timers; attachSprite gives each object its sprite; reset
 * places them and starts their timers. After that, update, paint and checkCollisions walk the
 * groups in one fixed order. attachSprite must come before reset, because Player.reset and
 * Spinner.respawn read sprite heights. reset must come before update or paint, because the
 * position arrays exist only after it.
 */
package unnamed;

import java.util.Timer;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.Sprite;

public final class GameWorld {

    private Timer timer;

    /**
     * These group sizes are read by other classes too: Asteroid, Meteor and PowerUp size their
     * position arrays from them, and Spinner uses spawnerCount.
     */
    static int asteroidCount = 3;
    static int powerUpCount = 1;
    static int meteorCount = 2;
    static int spawnerCount = 1;

    //main game sprites
    private Asteroid[] asteroids;
    private FallingSpriteSpawner[] spawners;
    private Spinner[] spinners;
    private Meteor[] meteors;
    private PowerUp[] powerUps;

    public Player player;

    private static int tickPeriod = 30;
    private MelnoVio.MainCanvas game;

    /**
     * Set by a power-up collision; Player.paint draws the boost overlay while it is true.
     */
    public boolean boostActive;

    /** While set, GameTimerTask updates the world every tick instead of every other. */
    public boolean finishing;

    public GameWorld(MelnoVio.MainCanvas game) {
        this.game = game;
        // The player's timer starts here, once, before any sprite exists; the other objects'
        // timers start in reset.
        player = new Player(this);
        player.startTimer();
        asteroids = new Asteroid[asteroidCount];
        for (int i = 0; i < asteroidCount; i++) {
            asteroids[i] = new Asteroid();
        }

        meteors = new Meteor[meteorCount];
        for (int i = 0; i < meteorCount; i++) {
            meteors[i] = new Meteor();
        }

        powerUps = new PowerUp[powerUpCount];
        for (int i = 0; i < powerUpCount; i++) {
            powerUps[i] = new PowerUp();
        }
        spawners = new FallingSpriteSpawner[spawnerCount];
        for (int i = 0; i < spawnerCount; i++) {
            spawners[i] = new FallingSpriteSpawner();
        }

        // Spinners are sized by spawnerCount too, so there is always one spinner per spawner.
        spinners = new Spinner[spawnerCount];
        for (int i = 0; i < spawnerCount; i++) {
            spinners[i] = new Spinner();
        }
        startTimer();
    }

    private void startTimer() {
        if (timer == null) {
            timer = new Timer();
            // The first world tick comes after 50 ms, then one every tickPeriod ms.
            timer.schedule(new WorldTickTask(this), 50L, tickPeriod);
        }
    }

    /**
     * The asteroid, meteor, power-up and spinner startTimer calls do nothing after their first, so
     * a repeated reset re-places everything without adding timers.
     */
    public final void reset() {
        boostActive = false;
        player.reset();
        for (int i = 0; i < asteroidCount; i++) {
            asteroids[i].respawn();
            asteroids[i].startTimer();
        }
        for (int i = 0; i < meteorCount; i++) {
            meteors[i].respawn();
            meteors[i].startTimer();
        }
        for (int i = 0; i < powerUpCount; i++) {
            powerUps[i].respawn();
            powerUps[i].startTimer();
        }
        for (int i = 0; i < spawnerCount; i++) {
            spawners[i].initPositions();
            spawners[i].startTimer();
        }
        for (int i = 0; i < spawnerCount; i++) {
            spinners[i].respawn();
            spinners[i].startTimer();
        }
    }

    /**
     * Only the player takes the passed-in sprite. Asteroids, meteors, power-ups and spinners build
     * their own from MelnoVio.MainCanvas images.
     */
    public final void attachSprite(Sprite sprite) {
        player.setSprite(sprite);
        for (int i = 0; i < asteroidCount; i++) {
            asteroids[i].createSprite();
        }
        for (int i = 0; i < meteorCount; i++) {
            meteors[i].createSprite();
        }
        for (int i = 0; i < powerUpCount; i++) {
            powerUps[i].createSprite();
        }
        for (int i = 0; i < spawnerCount; i++) {
            spawners[i].initSprite();
        }
        for (int i = 0; i < spawnerCount; i++) {
            spinners[i].createSprite();
        }
    }

    /**
     * Draw order sets the layering: the player is painted first and so lies under every falling
     * object, and spinners end up on top.
     */
    public final void paint(Graphics g) {
        player.paint(g);
        for (int i = 0; i < asteroidCount; i++) {
            asteroids[i].paint(g);
        }
        for (int i = 0; i < meteorCount; i++) {
            meteors[i].paint(g);
        }
        for (int i = 0; i < powerUpCount; i++) {
            powerUps[i].paint(g);
        }
        for (int i = 0; i < spawnerCount; i++) {
        	spawners[i].paint(g);
        }
        for (int i = 0; i < spawnerCount; i++) {
            spinners[i].paint(g);
        }
    }

    public final void checkCollisions() {
        if (MelnoVio.MainCanvas.moving) {
            for (int i = 0; i < asteroidCount; i++) {
                // Sprite.collidesWith returns false when either sprite is hidden, so hiding a
                // collected asteroid stops it from scoring again until its tick makes it visible
                // on respawn. The true flag asks for a pixel-level test.
                if (player.sprite.collidesWith(asteroids[i].sprite, true)) {
                    // Each collected asteroid or meteor adds 5 to the shared score.
                    MelnoVio.MainCanvas.score = MelnoVio.MainCanvas.score + 5;
                    asteroids[i].sprite.setVisible(false);
                }
            }
            for (int i = 0; i < meteorCount; i++) {
                if (player.sprite.collidesWith(meteors[i].sprite, true)) {
                    MelnoVio.MainCanvas.score = MelnoVio.MainCanvas.score + 5;
                    meteors[i].sprite.setVisible(false);
                }
            }
            for (int i = 0; i < powerUpCount; i++) {
                if (player.sprite.collidesWith(powerUps[i].sprite, true)) {
                    powerUps[i].sprite.setVisible(false);
                    // Boost is set but nothing here clears it apart from reset.
                    boostActive = true;
                }
            }
            // Touching a spawner's sprite or a spinner leads to game.onCrash rather than a score
            // change.
            for (int i = 0; i < spawnerCount; i++) {
                // Pixel-level collision; a hidden car or spinner still counts, as visibility is
                // not checked.
                if (player.sprite.collidesWith(spawners[i].sprite, true)) {
                    game.onCrash();
                }
            }
            for (int i = 0; i < spawnerCount; i++) {
                if (player.sprite.collidesWith(spinners[i].sprite, true)) {
                	game.onCrash();
                }
            }
        }
    }

    public final void update()
    {
        // One pass moves everything for a frame: the background first, then the player, then each
        // group. Nothing moves while moving is false.
        if (MelnoVio.MainCanvas.moving) {
        	game.scrollingBackground.scroll();
            game.world.player.tick();
            for (int i = 0; i < asteroidCount; i++) {
                game.world.asteroids[i].tick();
            }
            for (int i = 0; i < meteorCount; i++) {
                game.world.meteors[i].tick();
            }
            for (int i = 0; i < powerUpCount; i++) {
                game.world.powerUps[i].tick();
            }
            for (int i = 0; i < spawnerCount; i++) {
                game.world.spawners[i].update();
            }
            for (int i = 0; i < spawnerCount; i++) {
                game.world.spinners[i].tick();
            }
        }
    }
}
