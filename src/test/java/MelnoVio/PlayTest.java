package MelnoVio;

import static org.junit.Assert.*;

import org.junit.Test;

import unnamed.Player;

public class PlayTest {

	static final int KEY_4 = '4', KEY_6 = '6';

	/** Starts a run from the menu and waits out "ready". */
	static MainCanvas startRun(Phone phone) {
		phone.tap(120, MenuTest.itemY(0)); // Start Game
		phone.waitFor(MainCanvas.class);
		assertTrue(MainCanvas.gameOver);
		Phone.waitUntil("the road to scroll", () -> MainCanvas.moving);
		return (MainCanvas) phone.current();
	}

	@Test
	public void runSteersScoresPausesAndCrashes() {
		Phone phone = Phone.start();
		startRun(phone);

		int x = Player.playerX;
		phone.hold(KEY_4, 200);
		assertTrue(Player.playerX < x);
		x = Player.playerX;
		phone.display().pointerPressed(200, 150); // right half
		Phone.sleep(200);
		phone.display().pointerReleased(200, 150);
		assertTrue(Player.playerX > x);

		double score = MainCanvas.score;
		Phone.waitUntil("the score to rise", () -> MainCanvas.score > score);

		phone.press(Phone.LEFT_SOFT);
		assertFalse(MainCanvas.moving);
		phone.press(Phone.LEFT_SOFT);
		assertTrue(MainCanvas.moving);

		phone.hold(KEY_6, 300); // into the middle of the road
		Phone.waitUntil("a crash", 60000, () -> MainCanvas.crashed);
		assertFalse(MainCanvas.moving);
	}
}
