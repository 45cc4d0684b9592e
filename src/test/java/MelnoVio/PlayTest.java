/*
 * Plays one run end to end: steering by keys and taps, the score rising, the road scrolling and
 * wrapping, pause and resume, and a crash.
 */
package MelnoVio;

import static org.junit.Assert.*;

import java.lang.reflect.Field;

import org.junit.Test;

import unnamed.Player;
import unnamed.ScrollingBackground;

public class PlayTest {

	/**
	 * Key codes equal to the digit characters, as MIDP reports its number keys.
	 */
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
	public void runSteersScoresPausesAndCrashes() throws Exception {
		Phone phone = Phone.start();
		MainCanvas canvas = startRun(phone);

		// Player.playerX is static, so it is read before and after each move to compare.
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
		// Reads ScrollingBackground's private yPositions by reflection; the array obtained is then
		// polled as the road scrolls.
		Field field = ScrollingBackground.class.getDeclaredField("yPositions");
		field.setAccessible(true);
		int[] road = (int[]) field.get(canvas.scrollingBackground);
		int[] last = { road[0] };
		Phone.waitUntil("the road to wrap", () -> {
			// A drop in the first copy's y means it jumped back after scrolling off, which is the
			// road wrapping.
			boolean wrapped = road[0] < last[0];
			last[0] = road[0];
			return wrapped;
		});

		phone.press(Phone.LEFT_SOFT);
		assertFalse(MainCanvas.moving);
		Phone.sleep(50); // a scroll under way ends
		assertEquals(MainCanvas.bgImage.getHeight(), road[0] - road[1]); // the copies still tile
		phone.press(Phone.LEFT_SOFT);
		assertTrue(MainCanvas.moving);

		phone.hold(KEY_6, 300); // into the middle of the road
		Phone.waitUntil("a crash", 60000, () -> MainCanvas.crashed);
		assertFalse(MainCanvas.moving);
	}
}
