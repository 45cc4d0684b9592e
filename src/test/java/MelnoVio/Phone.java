package MelnoVio;

import java.io.InputStream;
import java.util.Vector;

import javax.microedition.lcdui.Displayable;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.MIDletContext;
import org.microemu.MicroEmulator;
import org.microemu.RecordStoreManager;
import org.microemu.app.Headless;
import org.microemu.app.launcher.Launcher;

/**
 * The game started in MicroEmulator's headless phone at 240x320: keys and taps go in through the
 * phone's display, and the URLs the game asks the phone to open are kept in {@link #opened}.
 */
final class Phone implements MicroEmulator {

	static final int UP = -1, DOWN = -2, FIRE = -5, LEFT_SOFT = -6, RIGHT_SOFT = -7;

	final Vector opened = new Vector();

	final ApplicationMidlet midlet;

	private final MicroEmulator emulator;

	private Phone(ApplicationMidlet midlet, MicroEmulator emulator) {
		this.midlet = midlet;
		this.emulator = emulator;
	}

	/** Starts the MIDlet as the phone does and waits for the main menu. */
	static Phone start() {
		ApplicationMidlet.Jigsaw = null;
		Headless.main(new String[] { "--appclassloader", "system", "--resizableDevice", "240", "320",
				"MelnoVio.ApplicationMidlet" });
		Phone phone = new Phone(ApplicationMidlet.Jigsaw, MIDletBridge.getMicroEmulator());
		MIDletBridge.setMicroEmulator(phone);
		phone.waitFor(MenuScreen.class);
		return phone;
	}

	DisplayAccess display() {
		return MIDletBridge.getMIDletAccess(midlet).getDisplayAccess();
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
	}

	void tap(int x, int y) {
		display().pointerPressed(x, y);
		display().pointerReleased(x, y);
	}

	void waitFor(Class screen) {
		long end = System.currentTimeMillis() + 10000;
		while (!screen.isInstance(current())) {
			if (System.currentTimeMillis() > end)
				throw new AssertionError("no " + screen.getSimpleName() + " on the display but " + current());
			sleep(20);
		}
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
		return false;
	}

	public RecordStoreManager getRecordStoreManager() {
		return emulator.getRecordStoreManager();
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
