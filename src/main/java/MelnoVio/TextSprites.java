/*
 * Loads three sprite-sheet images scaled to the shorter screen side and builds Sprite objects
 * whose frames split each sheet into a 26 by 4 grid of cells. Any load or scale failure is
 * rethrown as a RuntimeException carrying the original message.
 */
package MelnoVio;

import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public final class TextSprites {

	private  int textSpriteHeight = 8;

	private int textSpriteWidth = 6;
	
	private int adSpriteHeight = 8;

	private int adSpriteWidth = 6;

	private  int cellHeight = 4;

	private int cellWidth = 26;
	
	private static Image textImage;
	
	private static Image adImage1;
	
	private static Image adImage2;
	

	public TextSprites() {
		try {
			int length;
			if(Config.screenWidth<Config.screenHeight) {
				length = Config.screenWidth;
			} else {
				length = Config.screenHeight;
			}
			// Each cell gets length * 0.1 / 3 pixels, so the sheet is that times the cell counts,
			// cut down to a multiple of them so frames divide evenly; length 240 gives 208 x 32
			// and 8 x 8 frames.
			int width = (int)(length * 0.1/3.0*cellWidth);
			int height = (int)(length * 0.1/3.0*cellHeight);
			if(width % cellWidth!=0) {
				width -= width%cellWidth;
			}
			if(height % cellHeight!=0) {
				height -= height %cellHeight;
			}
			textImage = ImageUtil.scaleImage(Image.createImage("/res/Text.png"), width, height);
			// Both ad-text sheets use (length * 0.1 / 2 + 3) pixels per cell, so length 240 gives
			// 15 per cell, a 390 x 60 sheet and 15 x 15 frames.
			width = (int)((length * 0.1/2.0+3.0)*cellWidth);
			height = (int)((length * 0.1/2.0+3.0)*cellHeight);
			if(width % cellWidth!=0) {
				width -= width%cellWidth;
			}
			if(height % cellHeight!=0) {
				height -= height %cellHeight;
			}
			adImage1 = ImageUtil.scaleImage(Image.createImage("/res/Text1.png"), width, height);
			adImage2 = ImageUtil.scaleImage(Image.createImage("/res/Text2.png"), width, height);
		} catch (Exception e) {
			throw new RuntimeException(e.toString());
		}
		
		textSpriteWidth = textImage.getWidth()/cellWidth;
		textSpriteHeight = textImage.getHeight()/cellHeight;
		
		new Sprite(textImage, textSpriteWidth,textSpriteHeight);
		
		adSpriteWidth = adImage1.getWidth()/cellWidth;
		adSpriteHeight = adImage1.getHeight()/cellHeight;
		
		new Sprite(adImage1, adSpriteWidth,adSpriteHeight);
		
		new Sprite(adImage2, adSpriteWidth,adSpriteHeight);
	}

}
