package MelnoVio;

import static org.junit.Assert.*;

import org.junit.Test;

public class StartTest {

	@Test
	public void startsOnTheMenu() {
		Phone phone = Phone.start();
		assertEquals(1, ApplicationMidlet.ScreenNo);
		Phone second = Phone.start();
		assertNotSame(phone.midlet, second.midlet);
	}
}
