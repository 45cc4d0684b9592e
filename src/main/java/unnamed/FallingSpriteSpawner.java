package unnamed;

import java.util.Random;
import java.util.Timer;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.Sprite;

//Class declaration
final public class FallingSpriteSpawner
{
	//Variables
	private Timer timer;
	private static int period = 30;
	private int index, speed;
	private int areaWidth, areaHeight;
	private int frame;
    
    //Attributes
	//Sprites
    public Sprite sprite;
    //Positions
    private int[] xs;
    private int[] ys;

    public FallingSpriteSpawner()
	{	
    	
	    
	    
	    this.speed = 7;
	    this.areaWidth = MelnoVio.Config.screenWidth;
	    this.areaHeight = MelnoVio.Config.screenHeight;
		this.frame = 0;
    }
    
    public final void initSprite()
    {	
    	//Initialize sprite from a 4x2 frame sheet
    	this.sprite = new Sprite(MelnoVio.MainCanvas.enemyCarImage, MelnoVio.MainCanvas.enemyCarImage.getWidth() / 4, MelnoVio.MainCanvas.enemyCarImage.getHeight() / 2);
    }
    
    public final void initPositions()
	{
        this.xs = new int[GameWorld.spawnerCount];
        this.ys = new int[GameWorld.spawnerCount];
        //Initialize random positions for all of them
        fillRandomXs(xs);
        fillRandomYs(ys);
        //Set speed
        this.speed = MelnoVio.MainCanvas.blueImage.getHeight() / 3;
        //Move the first sprite off screen to the left
        xs[0] = -this.areaWidth;
	}
    
    public final void paint(final Graphics graphics)
	{
		this.sprite.setFrame(frame);
		this.sprite.setTransform(Sprite.TRANS_ROT180);
		// Only the first enemy car is drawn.
		this.sprite.setPosition(xs[0], ys[0]);
		this.sprite.paint(graphics);
	}
    
    public final void startTimer()
    {
    	// The null check keeps repeated calls from starting a second timer.
    	if (this.timer == null)
    	{
    		this.timer = new Timer();
    		// First update after 100 ms, then every 30 ms.
    		this.timer.schedule(new FallingSpriteTask(this), 100L, period);
    	}
    }
    
    final void update()
    {
    	//If the game is not paused
		if(MelnoVio.MainCanvas.moving)
		{
			//For each enemy car
			for (index = 0; index < GameWorld.spawnerCount; index++)
			{
				//Move down
				ys[index] += speed;
				//If out of screen
				if (ys[index] > 2 * areaHeight)
				{
					//Set random position from top
					int[] value = new int[1];
					// A one-element array makes the distinct-value fill pick a single fresh
					// position.
					fillRandomYs(value);
					ys[index] = value[0];
					fillRandomXs(value);
					xs[index] = value[0];
					sprite.setVisible(true);
				}
			}
	    	//Change frame
	    	frame++;
	    	// Cycles frames 0 to 7, the eight cells of the 4x2 sheet.
	    	if(frame > 7)
	    	{
	    		frame = 0;
	    	}
		}
    }
    
    //Fills the array with distinct random y positions above the screen
    private void fillRandomYs(int[] ys)
	{
        int index = 0;
        boolean doAgain = true;
        boolean duplicate = false;
        // Retries until every slot holds a value not already in the array, so the range must offer
        // at least ys.length distinct values or this loop never ends.
        while (doAgain)
        {
        	// Starts each enemy car one to two sprite heights above the top edge, so it slides into
        	// view. sprite must already exist, so initSprite has to run before initPositions.
        	int value = randomInRange(-2 * sprite.getHeight(), -sprite.getHeight());
            for (int count = 0; count < ys.length; count++)
            {
                if (ys[count] == value)
                {
                    duplicate = true;
                    break;
                }
            }
            if (duplicate)
            {
            	duplicate = false;
            }
            else
            {
            	ys[index] = value;
                index++;
            }
            if (index > ys.length - 1)
            {
                doAgain = false;
            }
        }
	}
    
    //Fills the array with distinct random x positions inside the area
    private void fillRandomXs(int[] xs)
	{
        int index = 0;
        boolean doAgain = true;
        boolean duplicate = false;
        while (doAgain)
        {
        	// Keeps the whole image width inside the area.
        	int value = randomInRange(0, areaWidth - MelnoVio.MainCanvas.redImage.getWidth());
            for (int count = 0; count < xs.length; count++)
            {
                if (xs[count] == value)
                {
                    duplicate = true;
                    break;
                }
            }
            if (duplicate)
            {
            	duplicate = false;
            }
            else
            {
            	xs[index] = value;
                index++;
            }
            if (index > xs.length - 1)
            {
                doAgain = false;
            }
        }
	}
    
    //Method used internally to get a random number inside a range
	private static int randomInRange(final int minimum, final int maximum)
	{
		// Gives a value from minimum up to but not including maximum; for example, (-40, -20)
		// yields -40 to -21.
		return minimum + Math.abs(new Random().nextInt()) % (maximum - minimum);
	}
}
