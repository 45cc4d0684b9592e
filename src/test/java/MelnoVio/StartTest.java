/*
 * Drives the app through its startup screens, then pauses and resumes it while another form is
 * current, first at the menu and again mid-game, expecting the same screen back each time.
 */
package MelnoVio;

import static org.junit.Assert.*;

import java.util.Arrays;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Form;

import org.junit.Test;

public class StartTest {

	@Test
	public void splashHandsOnToLoadingThenMenuAndResumeReturnsByScreenNo() throws Exception {
		Phone phone = Phone.start();
		// The startup screens must appear in exactly this order, with nothing else between them.
		assertEquals(Arrays.asList(AdCanvas.class, ImageUtil.class, MenuScreen.class), phone.shown);

		Display display = Display.getDisplay(phone.midlet);
		phone.access().pauseApp();
		display.setCurrent(new Form("incoming call"));
		phone.access().startApp();
		phone.waitFor(MenuScreen.class);

		phone.press(Phone.FIRE); // Start Game
		phone.waitFor(MainCanvas.class);
		phone.access().pauseApp();
		display.setCurrent(new Form("incoming call"));
		phone.access().startApp();
		phone.waitFor(MainCanvas.class);
	}
}
