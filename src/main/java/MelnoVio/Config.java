package MelnoVio;

/**
 * Fixed layout and ad settings that the screens are built for.
 */
public final class Config {

	/** The 240x320 layout every screen is drawn for; MainCanvas.sizeChanged checks against it. */
	public static final int screenWidth = 240;

	/**
	 * MenuScreen shifts its ad bands 15 pixels outward only while this is 320 or less.
	 */
	public static final int screenHeight = 320;

	/** Where the ad client asks for ads. */
	static final String adsUrl = "http://ads.studio.example/";

	/** The store the ads are asked for, as the JAD's App-Store names it. */
	static final String storeId = ApplicationMidlet.appStore;
}
