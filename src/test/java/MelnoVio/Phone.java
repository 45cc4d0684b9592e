package MelnoVio;

import java.io.InputStream;
import java.util.Vector;

import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Image;

import org.microemu.DisplayAccess;
import org.microemu.MIDletAccess;
import org.microemu.MIDletBridge;
import org.microemu.MIDletContext;
import org.microemu.MicroEmulator;
import org.microemu.RecordStoreManager;
import org.microemu.app.Headless;
import org.microemu.app.launcher.Launcher;
import org.microemu.device.DeviceFactory;
import org.microemu.device.impl.DeviceDisplayImpl;
import org.microemu.device.impl.Rectangle;

/**
 * The game started in MicroEmulator's headless phone at 240x320: keys and taps go in through the
 * phone's display, and the URLs the game asks the phone to open are kept in {@link #opened}.
 * The record stores stay between starts, as in a phone's memory. Timers of an earlier start keep
 * running in this JVM, so a test plays in the first phone of its JVM only (Surefire forks one a
 * class).
 */
final class Phone implements MicroEmulator {

	static final int UP = -1, DOWN = -2, FIRE = -5, LEFT_SOFT = -6, RIGHT_SOFT = -7;

	final Vector opened = new Vector();

	/** The kinds of screen shown from the start to the menu, in order. */
	final Vector shown = new Vector();

	private static RecordStoreManager memory;

	final ApplicationMidlet midlet;

	private final MicroEmulator emulator;

	private Phone(ApplicationMidlet midlet, MicroEmulator emulator) {
		this.midlet = midlet;
		this.emulator = emulator;
	}

	/** Starts the MIDlet as the phone does and waits for the main menu. */
	static Phone start() {
		// Cleared so that a stale instance from an earlier start is never read below.
		ApplicationMidlet.instance = null;
		Headless.main(new String[] { "--appclassloader", "system", "--resizableDevice", "240", "320",
				"MelnoVio.ApplicationMidlet" });
		Phone phone = new Phone(ApplicationMidlet.instance, MIDletBridge.getMicroEmulator());
		// The first start's manager is kept, so record stores survive later starts as they would
		// in a phone's memory.
		if (memory == null)
			memory = phone.emulator.getRecordStoreManager();
		// From here on platformRequest and the record store calls come to this object.
		MIDletBridge.setMicroEmulator(phone);
		waitUntil("the menu", () -> {
			Displayable current = phone.current();
			// Each kind of screen is recorded once, in the order it first appears.
			if (current != null && !phone.shown.contains(current.getClass()))
				phone.shown.addElement(current.getClass());
			return current instanceof MenuScreen;
		});
		return phone;
	}

	/** Waits until the banners have come from the ad client into both bands. */
	static void waitForBanners() {
		waitUntil("banners", () -> isAd(MenuScreen.topAdUrl) && isAd(MenuScreen.bottomAdUrl));
	}

	/** Whether the URL is an ad's: the banners are refreshed at any time, so no one ad is meant. */
	static boolean isAd(Object url) {
		return url != null && ((String) url).startsWith(Config.adsUrl + "click?ad=");
	}

	Object lastOpened() {
		return opened.lastElement();
	}

	MIDletAccess access() {
		return MIDletBridge.getMIDletAccess(midlet);
	}

	DisplayAccess display() {
		return access().getDisplayAccess();
	}

	Displayable current() {
		return display().getCurrent();
	}

	/** Presses and releases each key in turn. */
	void press(int... keys) {
		for (int key : keys) {
			display().keyPressed(key);
			display().keyReleased(key);
		}
		settle();
	}

	/** Waits until the phone has handled the events sent so far. */
	void settle() {
		boolean[] done = new boolean[1];
		// callSerially runs only after the events already queued, so done marks them handled.
		display().getDisplay().callSerially(() -> done[0] = true);
		// Once the MIDlet has ended the callback may never run, so the wait stops then as well.
		waitUntil("the phone's events", () -> done[0] || MIDletBridge.getCurrentMIDlet() != midlet);
	}

	/** Holds a key down for the given time. */
	void hold(int key, long millis) {
		display().keyPressed(key);
		sleep(millis);
		display().keyReleased(key);
		settle();
	}

	void tap(int x, int y) {
		display().pointerPressed(x, y);
		display().pointerReleased(x, y);
		settle();
	}

	/** Resizes the phone's screen as MicroEmulator's Resize button does. */
	void resize(int width, int height) {
		DeviceDisplayImpl screen = (DeviceDisplayImpl) DeviceFactory.getDevice().getDeviceDisplay();
		// Both rectangles change, so the display area and the paintable area stay the same size.
		screen.setDisplayRectangle(new Rectangle(0, 0, width, height));
		screen.setDisplayPaintable(new Rectangle(0, 0, width, height));
		display().sizeChanged();
		settle();
	}

	/** The colour of one pixel of the current screen, drawn afresh. */
	int pixel(int x, int y) {
		// The mask drops the alpha byte so values compare as plain RGB.
		return screen()[y * Config.screenWidth + x] & 0xffffff;
	}

	/** Whether the current screen, drawn afresh, has a pixel of the colour. */
	boolean shows(int colour) {
		int[] pixels = screen();
		for (int i = 0; i < pixels.length; i++) {
			if ((pixels[i] & 0xffffff) == colour)
				return true;
		}
		return false;
	}

	private int[] screen() {
		Image image = Image.createImage(Config.screenWidth, Config.screenHeight);
		// Painting into an offscreen image reads the pixels without the emulator's window.
		display().paint(image.getGraphics());
		int[] pixels = new int[Config.screenWidth * Config.screenHeight];
		image.getRGB(pixels, 0, Config.screenWidth, 0, 0, Config.screenWidth, Config.screenHeight);
		return pixels;
	}

	/** Waits up to ten seconds for a condition the test polls. */
	static void waitUntil(String what, Condition condition) {
		waitUntil(what, 10000, condition);
	}

	static void waitUntil(String what, long millis, Condition condition) {
		long end = System.currentTimeMillis() + millis;
		while (!condition.holds()) {
			// The condition is polled every 20 ms, so a timeout can overrun by up to one poll.
			if (System.currentTimeMillis() > end)
				throw new AssertionError("timed out waiting for " + what);
			sleep(20);
		}
	}

	interface Condition {
		boolean holds();
	}

	void waitFor(Class screen) {
		waitUntil(screen.getSimpleName() + " on the display", () -> screen.isInstance(current()));
	}

	static void sleep(long millis) {
		try {
			Thread.sleep(millis);
		} catch (InterruptedException e) {
			throw new AssertionError(e);
		}
	}

	public boolean platformRequest(String url) {
		opened.addElement(url);
		// false tells the MIDlet it need not exit before the URL opens; nothing is really opened.
		return false;
	}

	public RecordStoreManager getRecordStoreManager() {
		return memory;
	}

	public Launcher getLauncher() {
		return emulator.getLauncher();
	}

	public String getAppProperty(String key) {
		return emulator.getAppProperty(key);
	}

	public InputStream getResourceAsStream(String name) {
		return emulator.getResourceAsStream(name);
	}

	public void notifyDestroyed(MIDletContext context) {
		emulator.notifyDestroyed(context);
	}

	public void destroyMIDletContext(MIDletContext context) {
		emulator.destroyMIDletContext(context);
	}

	public int checkPermission(String permission) {
		return emulator.checkPermission(permission);
	}
}
