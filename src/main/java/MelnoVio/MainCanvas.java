/*
 * Runs the driving game as a full-screen canvas that switches between game, score menu and
 * full-screen ad views through the static state field. The constructor scales each image to the
 * configured screen size and builds the ship sprite, game world and scrolling road; startGame then
 * resets them and schedules GameTimerTask every timerPeriod milliseconds. paint and every input
 * handler branch on state, passing menu input to ScorePanel and ad input to FullScreenAd. Flags
 * such as moving, crashed and gameOver are public or package statics, and the AdListener callbacks
 * fill MenuScreen's banner fields used for drawing and taps.
 */
package MelnoVio;

import java.util.Timer;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

import unnamed.AdListener;
import unnamed.GameWorld;
import unnamed.Player;
import unnamed.ScrollingBackground;

public final class MainCanvas extends Canvas implements AdListener {



	private static Font font = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_MEDIUM);
	private String maxScoreText = "";// max score text
	private int screenHeight = Config.screenHeight; // screen height
	private int screenWidth = Config.screenWidth; // screen width
	public static int STATE_GAME = 1;
	public static int STATE_MENU = 2;
	/**
	 * Current view: STATE_GAME, STATE_MENU or the private STATE_ADS (3).
	 */
	public static int state = STATE_GAME;

	private int lastButtonIndex = 1;
	/**
	 * Focused slot: 1 is driving, lastButtonIndex + 1 (2) the bottom ad, 0 the top ad; up and down
	 * keys cycle it from firstIndex to lastIndex.
	 */
	int selectedButton = 1;
	private int firstIndex;
	private int lastIndex;

	/**
	 * Index 0 enables the top ad slot and index 1 the bottom one; firstIndex and lastIndex are
	 * derived from it only in the constructor, so later changes don't alter the cycle range.
	 */
	public static boolean[] buttonEnabled = { false, true,};
	
	/**
	 * Set false by sizeChanged when the layout no longer matches Config; paint then shows only a
	 * notice and all input handlers return early.
	 */
	private boolean sizeOk = true; // screen size is valid?

	/**
	 * True while the ready overlay is up; startGame sets it, and pointer steering is ignored while
	 * it holds.
	 */
	static boolean gameOver = true; // waiting for start?
	static boolean crashed = false; // crashed?
	public static boolean moving = false;
	private Image backgroundImage;
	private Image adImage;
	public static Image bgImage;
	private static Image readyImage;
	private static Image gameOverImage;
	private static Image pauseImage;
	public static Image shipImage;
	public static Image blueImage;
	public static Image redImage;
	private static Image boomImage;
	public static Image nosImage;
	public static Image boostImage;
	public static Image enemyCarImage;
	public static Image truckImage;
	private Sprite shipSprite;
	/**
	 * Pixels by which both ad bands shift toward the screen edges.
	 */
	public static int adOffset = 0;
	public static double score = 0; //scrolling score
	public static double maxScore = 0; //max scrolling score
	
	private Timer timer;
    private ApplicationMidlet midlet;
    private ScorePanel scorePanel;
    public GameWorld world;
    public ScrollingBackground scrollingBackground;
	
	private int shortSide = 0; // short side of display
	private int longSide = 0; // long side of display
	
	public static int timerPeriod; // ticking period
	
	public static Image refreshImage;
	public static Image moreGamesImage;
	

	private boolean menuOpen  ;

	private FullScreenAd adScreen;
	private static int STATE_ADS = 3;
	
	 /**
     * Called when view layout (rotation/font size change) occures.
     * Checks that the new size of the screen is the expected size
     */
    protected final void sizeChanged(int w, int h) {
        // screen layout change
        if (w != Config.screenWidth || h != Config.screenHeight) {
            // failed
            sizeOk = false;
        } else {
            // passed
            sizeOk = true;
        }
    }

	/**
	 * Constructor
	 **/
	public MainCanvas(ApplicationMidlet midlet) {
		super();
		this.setFullScreenMode(true);
		
		if(screenHeight <= 320){
			// On screens 320 pixels high or less the bands shift by 15, e.g. the top bar moves
			// from y 50 to 35.
			adOffset = 15;
		}else{
			adOffset = 0;
		}
		
				
		// Sizes taken from shortSide and longSide are the same in portrait and landscape.
		if(screenWidth <screenHeight){
			shortSide = screenWidth;
			longSide = screenHeight;
		}else{
			shortSide = screenHeight;
			longSide = screenWidth;
		}
		
		adScreen = new FullScreenAd(midlet);
		
		// load sprites and images
		try {
			// Each image loads in its own try, so a missing or unreadable resource leaves only
			// that field null.
			bgImage = ImageUtil.scaleImage(Image.createImage("/res/item/background/bg.png"), screenWidth, screenHeight);
		} catch (Exception e) {}

		//game messages
		try {
			readyImage = ImageUtil.scaleImage(Image.createImage("/res/item/decorator/ready.png"), (int)(screenWidth*5/6d), (int)(screenHeight*1/4d));
		} catch (Exception e) {}
		try {
			gameOverImage = ImageUtil.scaleImage(Image.createImage("/res/item/decorator/gameover.png"), (int)(screenWidth*5/6d), (int)(screenHeight*1/4d));
		} catch (Exception e) {}
		try {
			pauseImage = ImageUtil.scaleImage(Image.createImage("/res/item/decorator/pause.png"), (int)(screenWidth*5/6d), (int)(screenHeight*1/4d));
		} catch (Exception e) {}

		try {
			//blue car image
			blueImage = ImageUtil.scaleImage(Image.createImage("/res/item/gameObjects/blue.png"), (int)(screenWidth*0.1041666), (int)(screenHeight*5/64d));
		} catch (Exception e) {}
		
		try {
			//red car image
			redImage = ImageUtil.scaleImage(Image.createImage("/res/item/gameObjects/red.png"), (int)(screenWidth*0.1041666), (int)(screenHeight*5/64d));
		} catch (Exception e) {}

		try {
			//truck image
			truckImage = ImageUtil.scaleImage(Image.createImage("/res/item/gameObjects/truck.png"), (int)(screenWidth*1/5d), (int)(screenHeight*21/64d));
		} catch (Exception e) {}
		
		try {
			//AdBackground image
			adImage = ImageUtil.scaleImage(Image.createImage("/res/add.png"), screenWidth,50);
		} catch (Exception e) {}
		
		try {
			//background image
			backgroundImage = ImageUtil.scaleImage(Image.createImage("/res/background.png"), screenWidth,screenHeight);
		} catch (Exception e) {}
		
		
		try {
			//explosion image
			boomImage = ImageUtil.scaleImage(Image.createImage("/res/item/gameObjects/boom.png"), (int)(shortSide*0.2083333), (int)(longSide*0.15625));
		} catch (Exception e) {}	
		
		try {
			refreshImage = ImageUtil.scaleImage(Image.createImage("/res/refresh.png"),(int)(screenWidth*0.2), (int)(screenHeight*0.15));
			moreGamesImage = ImageUtil.scaleImage(Image.createImage("/res/images.png"),(int)(screenWidth*0.2), (int)(screenHeight*0.15));
			
		} catch (Exception e) {}	
		
		
		adScreen.setSize(screenWidth, screenHeight);
		// The ship image must be loaded before the Sprite below is built from it; a null shipImage
		// makes this constructor throw.
		loadShipImage();
		loadEnemyImage();
		loadNosImage();
		loadBoostImage();
		
		this.midlet = midlet;
        scorePanel = new ScorePanel(this,midlet);
        world = new GameWorld(this);
        scrollingBackground = new ScrollingBackground();

        // Frames are a quarter of the sheet's width and half its height, matching the 4× and 2×
        // scaling in loadShipImage.
        shipSprite = new Sprite(shipImage, shipImage.getWidth() / 4, shipImage.getHeight() / 2);
        world.attachSprite(shipSprite);
        scrollingBackground.createSprites();
        sizeOk = true;
        
        // With the default {false, true} this gives firstIndex 1 and lastIndex 2, so selection
        // cycles between driving and the bottom ad.
        if(buttonEnabled[0]){
			firstIndex = 0;
		}else{
			firstIndex = 1;
		}
		
		if(buttonEnabled[1]){
			lastIndex = lastButtonIndex + 1;
		}else{
			lastIndex = lastButtonIndex;
		}
        
	}
	
	/**
	 * Resets the game state and starts the timer for animation, controlls, and physics updates.
	 */
	final void startGame() {
		
		 buttonEnabled[0] = false;
         moving = false;
         menuOpen = false;
         state = STATE_GAME;
		 crashed = false;
		 gameOver = true;
		 selectedButton = 1;
		 timerPeriod = 20;
		 //load max score
		 maxScoreText = Storage.load("MAXscore");
		 // An empty stored value means no score was saved yet; an unparsable one leaves the
		 // previous maxScore in place.
		 if(maxScoreText.length() == 0){
			 maxScore = 0;
		 }else{
			 try{
	    	    	maxScore = Double.parseDouble(maxScoreText);
				}catch(Exception e){
		    		
		    	}
		 }
         score = 5;
         world.reset();
         scrollingBackground.reset();
         scrollingBackground.startTimer();
         ScrollingBackground.computeScrollSpeed();
       
         // Only the first call creates and schedules the timer; later restarts reuse it with the
         // period it was scheduled with.
         if (timer == null) {
             timer = new Timer();
           
             timer.schedule(new GameTimerTask(this), 1, timerPeriod);
         }

	}

	/**
	 * Suspend game.
	 */
	protected final void hideNotify() {
		super.hideNotify();
		// If play was running, paint then shows the pause overlay, which is drawn when the game is
		// neither over, moving nor crashed.
		moving = false;
		 
	}

	/**
	 * Load ship image
	 */
	private void loadShipImage() {
		try {
			// Width covers four frames and height two; e.g. shortSide 240 gives frames of 43 by 69
			// and an image of 172 by 138.
			int sprite_w = (int)(shortSide*0.18);
			int sprite_h = (int)(shortSide*0.29);
			
			if ((sprite_w << 2) % 4 != 0) {
				sprite_w = sprite_w << 2;
				sprite_w = sprite_w - (sprite_w % 4);
			} else {
				sprite_w = sprite_w << 2;
			}
			if ((sprite_h << 1) % 2 != 0) {
				sprite_h = sprite_h << 1;
				sprite_h = sprite_h - (sprite_h % 2);
			} else {
				sprite_h = sprite_h << 1;
			}
			
			shipImage = ImageUtil.scaleImage(Image.createImage("/res/item/gameObjects/ship.png"), sprite_w,
					sprite_h);
		} catch (Exception e) {}
	}
	
	
	/**
	 * Load enemy image
	 */
	private void loadEnemyImage() {
		try {
			// Same four-by-two frame layout as the ship, with a frame 0.19 of shortSide wide.
			int sprite_w = (int)(shortSide*0.19);
			int sprite_h = (int)(shortSide*0.29);
			
			if ((sprite_w << 2) % 4 != 0) {
				sprite_w = sprite_w << 2;
				sprite_w = sprite_w - (sprite_w % 4);
			} else {
				sprite_w = sprite_w << 2;
			}
			if ((sprite_h << 1) % 2 != 0) {
				sprite_h = sprite_h << 1;
				sprite_h = sprite_h - (sprite_h % 2);
			} else {
				sprite_h = sprite_h << 1;
			}
			
			enemyCarImage = ImageUtil.scaleImage(Image.createImage("/res/item/gameObjects/enemcar.png"), sprite_w,
					sprite_h);
		} catch (Exception e) {}
	}
	

	/**
	 * Load Nos image
	 */
	private void loadNosImage() {
		try {
			// Frame width is an eighth of shortSide and height 9/64 of longSide; at 240 by 320
			// that is 30 by 45 per frame, 120 by 90 overall.
			int sprite_w = (int)(shortSide*0.25*0.5d);
			int sprite_h = (int)(longSide*9/64d);
			
			if ((sprite_w << 2) % 4 != 0) {
				sprite_w = sprite_w << 2;
				sprite_w = sprite_w - (sprite_w % 4);
			} else {
				sprite_w = sprite_w << 2;
			}
			if ((sprite_h << 1) % 2 != 0) {
				sprite_h = sprite_h << 1;
				sprite_h = sprite_h - (sprite_h % 2);
			} else {
				sprite_h = sprite_h << 1;
			}
			
			nosImage = ImageUtil.scaleImage(Image.createImage("/res/item/gameObjects/nos.png"), sprite_w,
					sprite_h);
		} catch (Exception e) {}
	}
	
	/**
	 * Load Boost image
	 */
	private void loadBoostImage() {
		try {
			// Width is tripled so it is a multiple of 3; the height stays as computed.
			int sprite_w = (int)(shortSide*0.1458333);
			int sprite_h = (int)(longSide*0.128125);
			
			if ((sprite_w * 3) % 3 != 0) {
				sprite_w = sprite_w *3;
				sprite_w = sprite_w - (sprite_w % 3);
			} else {
				sprite_w = sprite_w *3;
			}
			if (sprite_h % 1 != 0) {
				sprite_h = sprite_h - (sprite_h % 1);
			}
			
			boostImage = ImageUtil.scaleImage(Image.createImage("/res/item/gameObjects/boost.png"), sprite_w,
					sprite_h);
		} catch (Exception e) {}
	}
	

	public final void paint(Graphics gfx) {
		 // Play stays stopped until the size matches the configured one again.
		 if (!sizeOk) {
	            moving = false; 
	            final int w = getWidth();
	            final int h = getHeight();
	            gfx.setColor(25, 25, 25);
	            gfx.fillRect(0, 0, w, h);
	            gfx.setColor(255, 255, 255);
	            gfx.drawString("screen orientation change", w / 2, 55, Graphics.TOP | Graphics.HCENTER);
	            gfx.drawString("is not supported", w / 2, 75, Graphics.TOP | Graphics.HCENTER);
	            gfx.drawString("Please switch back to", w / 2, 95, Graphics.TOP | Graphics.HCENTER);
	            gfx.drawString("previous screen orientation", w / 2, 115, Graphics.TOP | Graphics.HCENTER);
	            return;
	        }
	        
		// background
		gfx.setColor(25, 25, 25);
		gfx.fillRect(0, 0, screenWidth, screenHeight);
		drawBackground(gfx);
		gfx.setClip(0, 0, screenWidth, screenHeight);
		gfx.setColor(255, 255, 255);
		if(state == STATE_GAME){
			// road
			scrollingBackground.paint(gfx);
			// sprites
			world.paint(gfx);
			// game messages / score
			gfx.setFont(font);
			gfx.setColor(255, 255, 255);
			gfx.drawString("SCORE :" + (int) score, font.getHeight(),2*font.getHeight(), Graphics.TOP | Graphics.LEFT);
			// gameOver takes priority, so the ready overlay shows before any pause or crash
			// overlay.
			if (gameOver) {
				// ready
				gfx.drawImage(readyImage, screenWidth / 2, (screenHeight / 2) -(gameOverImage.getHeight() / 2), Graphics.HCENTER | Graphics.VCENTER);
			} else if (!gameOver && !moving && !crashed) {
				// pause
				gfx.drawImage(pauseImage, screenWidth / 2, (screenHeight / 2) -(pauseImage.getHeight() / 2), Graphics.HCENTER | Graphics.VCENTER);
			} else if (crashed) {
				// crashed
				gfx.drawImage(boomImage, Player.playerX, Player.playerY, Graphics.TOP | Graphics.LEFT);
				gfx.drawImage(gameOverImage, screenWidth / 2,(screenHeight / 2) -(gameOverImage.getHeight() / 2), Graphics.HCENTER | Graphics.VCENTER);
			}
			gfx.setColor(255,255,255);
		}else if (state == STATE_ADS) {
			drawBackground(gfx);
			adScreen.drawAd(gfx);
	
        } else if (state == STATE_MENU) {
        	 scorePanel.drawScores(gfx);
        }



		
		// Banner images stay null until ads arrive or fail; the catch lets the icons below still
		// be drawn meanwhile.
		try{
			
			
			
			if (selectedButton == 0) {
				gfx.setColor(246, 234, 46);
				gfx.fillRect(0, 50 - adOffset, MenuScreen.topAdImage.getWidth(), 2);
			}
			
			
			// Highlights the bottom band while the bottom ad slot is selected.
			if (selectedButton == lastButtonIndex + 1) {
				gfx.setColor(246, 234, 46);
				gfx.fillRect(0, screenHeight - 50 - 2 + adOffset, MenuScreen.bottomAdImage
						.getWidth(), MenuScreen.bottomAdImage.getHeight());
			}
			if (buttonEnabled[0]) {
				
				gfx.drawImage(MenuScreen.bottomAdImage, 0, 50 - adOffset, Graphics.BOTTOM
						| Graphics.LEFT);
			}
			// buttonEnabled[1], true by default, draws the banner into the bottom band starting at
			// screenHeight - 50 + adOffset.
			if (buttonEnabled[1]) {
				gfx.drawImage(MenuScreen.topAdImage, 0, screenHeight - 50 + adOffset,
						Graphics.TOP | Graphics.LEFT);
			}
			
		}catch (Exception e) {
		}
		
		
		
		
		// draw exit icon
		if (state == STATE_GAME) {
			gfx.drawImage(ImageUtil.exitIcon, screenWidth
					- ImageUtil.exitIcon.getWidth(), screenHeight
					- ImageUtil.exitIcon.getHeight(),
					Graphics.TOP | Graphics.LEFT);
		}
		
		// draw menu icon
		if (menuOpen) {
			if (state == STATE_GAME) {
				gfx.drawImage(ImageUtil.closeMenuIcon, 0, screenHeight
						- ImageUtil.closeMenuIcon.getHeight(),
						Graphics.TOP | Graphics.LEFT);
			}

		} else {
			if(!menuOpen){
				if (state == STATE_GAME) {
					gfx.drawImage(ImageUtil.menuIcon, 0, screenHeight
							- ImageUtil.menuIcon.getHeight(),
							Graphics.TOP | Graphics.LEFT);
				}
			}
		}
	}
	

	public final void drawBackground(Graphics g) {
		
		g.drawImage(backgroundImage, screenWidth / 2, screenHeight / 2, Graphics.HCENTER
				| Graphics.VCENTER);
	}
	
	/**
	 * Crashed, game is over. 
	 * Switches to the ad screen if an ad is available and saves a new max score.
	 */
	public final void onCrash() {
        // The full-screen ad replaces the game view only when FullScreenAd has an image; otherwise
        // the crash overlay stays up.
        if(FullScreenAd.adImage != null){
        	state = STATE_ADS;
        }
		Display.getDisplay(midlet).vibrate(1000);
		crashed = true;
		moving = false;
		// The new best is stored as a decimal string, which startGame reads back with parseDouble.
		if (score > maxScore) {
			maxScore = score;
			// save max score
				Storage.save("MAXscore",maxScore+"");
			
		}
		
		
	}
	
	/**
	 * Reset moving / running status
	 */
	static void resetState() {
		moving = false;
		crashed = false;
		state = STATE_MENU;
	}
	
	/**
	 * Refresh screen:
	 * Redraw canvas and flush graphics.
	 */
	public final void refresh() {
		// serviceRepaints blocks until the pending paint has finished, so the frame is on screen
		// when this returns.
		repaint();
		serviceRepaints();
	}

	/**
	 * Key pressed event.
	 * Soft keys: menu / exit, fire: open ad, up / down: select button,
	 * 4 / 6 and f / h: steer
	 */
	protected final void keyPressed(final int KEY) {
		if (!sizeOk) {
			return; 
		}
		
		// menu screen
        if (state == STATE_MENU) {
            scorePanel.handleKey(KEY);
            // game screen
        } else if (state == STATE_GAME){

		switch (KEY) {  
		
		case -6: // left soft key
			toggleMenu();
			break;
		case -7: // right soft key
			exitGame();
			break;
		case -2: // down
			// Example from slot 1: down gives 2 with moving false; down again gives 3, which wraps
			// to firstIndex 1 while moving stays false, so steering stays off after wrapping.
			selectedButton++;
			if(selectedButton != lastButtonIndex ){
				moving = false;
			}
			if(selectedButton == lastButtonIndex){
				moving = true;
			}
			if (selectedButton >lastIndex) {
				selectedButton = firstIndex;
			}


			break;
			
		case -1: // up
			// From slot 1, up gives 0, which is below firstIndex 1 and wraps to lastIndex 2.
			selectedButton--;
			if(selectedButton != lastButtonIndex ){
				moving = false;
			}
			if(selectedButton == lastButtonIndex){
				moving = true;
			}
			if (selectedButton < firstIndex) {
				selectedButton = lastIndex;
			}
			break;
			
		case -5: // fire
			activateAdButton();
			break;
		default:
			break;
		}
		
		switch (KEY) {
		
		case KEY_NUM4:
			steerLeft();
			break;
		case 102:
			steerLeft();
			break;
		case KEY_NUM6:
			steerRight();
			break;
		case 104:
			steerRight();
			break;
		}
		
    } else if(state == STATE_ADS){
            adScreen.handleKey(KEY);
        }
		
	}

	/**
	 * Any key release stops sideways movement during play, so steering lasts only while the key is
	 * held.
	 */
	protected final void keyReleased(int key) {
        if (sizeOk) {
            if (moving) {
                Player.stopMoving();
            }
        }
    }
	
	private void steerLeft() {
		// Steering works only with the driving slot focused and the car moving.
		if(selectedButton == 1 && moving){
			Player.moveLeft();
		}
		
	}
	
	private void steerRight() {
		if(selectedButton  == 1 && moving){
			Player.moveRight();
		}
		
	}
	
	private void activateAdButton() {
		// Only the bottom ad slot opens a URL; play stops first.
		if(selectedButton == lastButtonIndex + 1){
			moving = false;
			openAdUrl();
		}
	}
	
	private void toggleMenu() {
		// Closing the menu resumes driving and refocuses the driving slot; opening it stops the
		// car.
		if(menuOpen){
			moving = true;
			selectedButton = 1;
			menuOpen = false;
		}else{
			menuOpen = true;
			moving = false;
		}
		
	}
	
	/**
	 * Exiting ends the run like a crash: the best score is saved and the ad screen may open.
	 */
	private void exitGame() {
		moving = false;
		onCrash();
		
	}
	
	protected final void pointerPressed(int x, int y) {
		if (!sizeOk) {
			return; 
		}
		if (state == STATE_GAME) {
			
			// Taps are ignored while the ready or game-over overlay is up. The icon corners are
			// checked before the ad band so taps on them aren't taken as ad taps; a tap on x 0 or
			// exactly on the middle column falls to the last branch, which focuses driving without
			// steering.
			if (!gameOver && !crashed) {
				if (x > screenWidth - ImageUtil.exitIcon.getWidth() && y > screenHeight
						- ImageUtil.exitIcon.getHeight()) {// exit
					moving = false;
					exitGame();
				} else if (x < ImageUtil.menuIcon.getWidth() && y > screenHeight
						- ImageUtil.menuIcon.getHeight()) {// menu
					moving = false;
					toggleMenu();
					
				}else if(y>=(screenHeight - 50 + adOffset)){
					System.out.println("Bottum ADS");//ads
					// Focusing the bottom ad slot first lets activateAdButton pass its check and
					// open the ad.
					selectedButton = lastButtonIndex + 1;
					activateAdButton();
					
				}else if (x > 0 && x < screenWidth/2 && (y < screenHeight - 50 + adOffset) && y>0 ) {// player left
					moving = true;
					steerLeft();
					menuOpen = false;
				} else if (x > screenWidth/2 && (y < screenHeight - 50 + adOffset) && y>0 ) {// player right
					moving = true;
					steerRight();
					menuOpen = false;
				} else {
					selectedButton = 1;
					moving = true;
					menuOpen = false;
				}				
				refresh();
			}
		// menu input
         } else if (state == STATE_MENU) {
             scorePanel.handlePointer(x, y);
           // ad screen
         } else if(state == STATE_ADS){
             adScreen.handlePointer(x, y);
         }   
	}											
	
	protected final void pointerReleased(final int x, final int y) {
		if (!sizeOk) {
			return; 
		}
		if (state == STATE_GAME) {
			// exit
			if (x > screenWidth - ImageUtil.exitIcon.getWidth() && y > screenHeight
					- ImageUtil.exitIcon.getHeight()) {
				moving = false;
			} else {
				// Lifting a finger ends steering and refocuses the driving slot; releasing on the
				// exit icon only clears moving.
				if (moving) {
					selectedButton = 1;
					Player.stopMoving();
				}
			}
		}
	}
	
	protected final void pointerDragged(int x, int y) {
		
	}
	
	/**
	 * Expects the vector to hold an Image at index 0 and its URL at index 1; both banners get that
	 * same ad, and a null image falls back to the bundled adImage with a fixed URL.
	 */
	public final void adsReceived(Vector vec) {
		MenuScreen.topAdImage = (Image) vec.elementAt(0);
		MenuScreen.topAdUrl = (String) vec.elementAt(1);
		MenuScreen.bottomAdImage = (Image) vec.elementAt(0);
		MenuScreen.bottomAdUrl = (String) vec.elementAt(1);
		if (MenuScreen.topAdImage == null) {
			MenuScreen.topAdImage = adImage;
			MenuScreen.topAdUrl = "http://www.gamestudio.example";
		}
		if (MenuScreen.bottomAdImage == null) {
			MenuScreen.bottomAdImage = adImage;
			MenuScreen.bottomAdUrl = "http://www.gamestudio.example/";
		}
		refresh();
	}

	/**
	 * On failure both banners use the bundled adImage and the fixed fallback URL.
	 */
	public final void adsReceivedError(final int ERROR_CODE) {
			try {
				MenuScreen.bottomAdImage = MenuScreen.topAdImage = adImage;
				MenuScreen.topAdUrl = "http://www.gamestudio.example/";
				MenuScreen.bottomAdUrl = "http://www.gamestudio.example/";
			} catch (Exception e) {
				e.printStackTrace();
			} 
	}

	/**
	 * Opens MenuScreen.bottomAdUrl; a refused platform request is ignored.
	 */
	final void openBannerUrl() {

		try {
			midlet.platformRequest(MenuScreen.bottomAdUrl);
		} catch (Exception e) {
		}

	}
	
	/**
	 * Opens MenuScreen.topAdUrl; failures are ignored, leaving the state as the caller set it.
	 */
	final void openAdUrl() {

		try {
			midlet.platformRequest(MenuScreen.topAdUrl);
		} catch (Exception e) {
		}

	}
	
	
}
