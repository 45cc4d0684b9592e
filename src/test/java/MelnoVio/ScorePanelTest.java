package MelnoVio;

import static org.junit.Assert.*;

import org.junit.Test;

public class ScorePanelTest {

	static final int REPLAY = 0x3cb43c;

	static final String STUDIO_URL = "http://www.studio.example/";

	/** Ends the run with the right soft key, closes the ad it brings and waits for the panel. */
	static void endRun(Phone phone) {
		phone.press(Phone.RIGHT_SOFT);
		assertTrue(MainCanvas.crashed);
		// The ad comes only if one has loaded; without it the run goes straight back to the game
		// state.
		if (MainCanvas.state != MainCanvas.STATE_GAME)
			phone.tap(25, 50); // the ad's close icon
		Phone.waitUntil("the score panel", () -> MainCanvas.state == MainCanvas.STATE_MENU);
		assertFalse(MainCanvas.crashed);
		phone.settle();
	}

	@Test
	public void crashSavesTheBestShowsThePanelAndTheBestSurvivesARestart() {
		Phone phone = Phone.start();
		// Empty because this is the JVM's first phone and nothing has been saved yet.
		assertEquals("", Storage.load("MAXscore"));
		PlayTest.startRun(phone);
		assertEquals(0, MainCanvas.maxScore, 0);
		Phone.waitUntil("some score", () -> MainCanvas.score > 7);
		endRun(phone);
		double best = MainCanvas.score;
		assertEquals(best, MainCanvas.maxScore, 0);
		// The best is stored as the double's string, such as "12.0".
		assertEquals(best + "", Storage.load("MAXscore"));
		assertTrue(phone.shows(REPLAY));

		phone.press(Phone.DOWN, Phone.FIRE); // more games
		assertEquals(STUDIO_URL, phone.lastOpened());
		phone.press(Phone.UP, Phone.FIRE); // replay
		assertEquals(MainCanvas.STATE_GAME, MainCanvas.state);
		assertTrue(MainCanvas.gameOver);
		// A new run starts its score at 5.
		assertEquals(5, MainCanvas.score, 0);

		long replayed = System.currentTimeMillis();
		Phone.waitUntil("the road to scroll", () -> MainCanvas.moving);
		// 1400 leaves some slack below the 1.5 s "ready" time for timer jitter.
		assertTrue(System.currentTimeMillis() - replayed >= 1400); // "ready" waits its whole 1.5 s
		endRun(phone); // a lower score keeps the best
		assertEquals(best, MainCanvas.maxScore, 0);
		phone.press(Phone.RIGHT_SOFT);
		phone.waitFor(MenuScreen.class);

		phone = Phone.start();
		// Zeroed so the assert below proves the best is read back from the record store when a
		// game starts.
		MainCanvas.maxScore = 0;
		phone.press(Phone.FIRE); // Start Game
		assertEquals(best, MainCanvas.maxScore, 0);
	}
}
