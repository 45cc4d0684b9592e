package MelnoVio;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/**
 * Splash screen shown when the MIDlet starts; hands on to the current screen when done.
 */
public final class AdCanvas extends Canvas implements Runnable {

	private ApplicationMidlet midlet;

	private boolean waiting;

	public AdCanvas(ApplicationMidlet midlet) {
		this.midlet = midlet;
		setFullScreenMode(true);
	}

	/**
	 * Starts the splash; with wait set it stays two seconds before handing on, else it hands on at
	 * once.
	 */
	final void start(boolean wait) {
		waiting = wait;
		new Thread(this).start();
	}

	/**
	 * Runs on its own thread so the two-second sleep never holds up the event thread; an
	 * interrupted sleep still hands on to the current screen.
	 */
	public final void run() {
		if (waiting) {
			try {
				Thread.sleep(2000);
			} catch (InterruptedException e) {
			}
		}
		midlet.showCurrentScreen();
	}

	protected final void paint(Graphics g) {
		g.setColor(0, 0, 0);
		g.fillRect(0, 0, getWidth(), getHeight());
		g.setColor(255, 255, 255);
		g.drawString("Dark Night Rider", getWidth() / 2, getHeight() / 2, Graphics.HCENTER | Graphics.BASELINE);
		g.drawString("Example Studio", getWidth() / 2, getHeight() / 2 + 20, Graphics.HCENTER | Graphics.BASELINE);
	}
}
