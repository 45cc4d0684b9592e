/*
 * Builds the splash, loading, menu and game screens once and switches the display between them
 * using the static ScreenNo: 0 splash, 1 menu, 2 game. startApp shows the splash only while
 * ScreenNo is 0 and otherwise restores the menu or game, so a restart after a pause returns to the
 * same screen. showCurrentScreen does the same but shows the loading screen for 0.
 */
package MelnoVio;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

/**
 * Main class extends the basic MIDlet Functionality.
 *
 */
public class ApplicationMidlet extends MIDlet {

	static String appId = "";

	static String appStore = "";

	public ApplicationMidlet() {
		// getAppProperty reads these keys from the application descriptor or manifest and returns
		// null when a key is absent.
		appId = getAppProperty("App-ID");
    	appStore = getAppProperty("App-Store");
    	// ScreenNo starts at 0 so the first startApp shows the splash screen.
    	ScreenNo = 0;
    	instance = this;
    	  
    	splashScreen = new AdCanvas(this);
		loadingScreen = new ImageUtil(this);
	    menuScreen = new MenuScreen(this);
	    gameCanvas = new MainCanvas(this);
	}

	private AdCanvas splashScreen;

	
	private ImageUtil loadingScreen;

	
	private MenuScreen menuScreen;

	
	MainCanvas gameCanvas;

	public static int ScreenNo;

	
	public static ApplicationMidlet instance;

	protected void destroyApp(boolean unconditional) {

	}

	/**
	 * Opens the browser corresponding to the url link provided.
	 * 
	 * @param url
	 *            The URL link string
	 */
	public void iOpenUrl(String url) {
		System.out.println("open URL " + url);
		// Any failure from platformRequest is swallowed, so callers get no sign that the URL could
		// not be opened.
		try {
			platformRequest(url);
		} catch (Exception ex) {
		}
	}

	/**
	 * Terminates the application.
	 */
	final void exitApp() {
		destroyApp(false);
		notifyDestroyed();
	}

	
	protected void pauseApp() {

	}

	final void showMenu() {

		// ScreenNo is updated before switching so a later startApp or showCurrentScreen comes back
		// here.
		ScreenNo = 1;
		Display.getDisplay(this).setCurrent(menuScreen);
	}

	final void startGame() {
			ScreenNo = 2;
			gameCanvas.startGame();
			Display.getDisplay(this).setCurrent(gameCanvas);
	}

	
	private void resumeGame() {

		Display.getDisplay(this).setCurrent(gameCanvas);

	}

	protected final void showCurrentScreen() {

		if (ScreenNo == 1)
			this.showMenu();
		else if (ScreenNo == 2)
				resumeGame();
		else {
			Display.getDisplay(this).setCurrent(loadingScreen);
		}

	}

	public void constructorMainApp() {
	}

	public void startApp() {

		if (ScreenNo == 0) {
			splashScreen.start(true);
			Display.getDisplay(this).setCurrent(splashScreen);
		}
		
		else if (ScreenNo == 1)
			showMenu();
		else if (ScreenNo == 2)
				resumeGame();
	}
}
