package com.dornerel.media;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.KeyEvent;

import org.dvb.event.UserEvent;

/**
 * Paints its text centred in its bounds. It draws either with the graphics font or glyph by glyph
 * from a sprite theme when an image key is set.
 */
public class MenuButton extends Widget implements Refreshable, DirectionalListener, Activatable, Navigable{
    
    //If the button is currently focused.
    private boolean focused;
    //Mode of operation: 1 = out of focus, 2 = in focus, 3 = actioned.
    private int state;
    
    //Colors
    private Color textColor;
    private Color backgroundColor;
    private Color focusedTextColor;
    private Color actionedTextColor;
    
    //Directional neighbours.
    private Navigable[] neighbors;
    
    //If true, force the sticking of the button to the actioned state.
    private boolean sticky;
    
    //Text for the button.
    private String text;
    
    //Text dimensions (for center justification).
    private int textX;
    private int textY;
    
    private Font font;
    
    private String imageKey;
    private int imageOffsetX;
    private int imageOffsetY;
    private int spaceWidth;
    
    public MenuButton(String _text, int _left, int _top, int _width, int _height){
        this.text = _text;
        this.left = _left;
        this.top = _top;
        this.width = _width;
        this.height = _height;
        //Initialise the button out of focus.
        this.state = 1;
        //Initialise the directional neighbors.
        this.neighbors = new Navigable[4];
        //Assign this button to each of the neighbors initially.
        this.neighbors[0] = this;
        this.neighbors[1] = this;
        this.neighbors[2] = this;
        this.neighbors[3] = this;
        
        //Default to an empty name.
        this.name = "";
        this.sticky = false;
        
        //Give some sensible initial values for the colors.
        this.textColor = new Color(0, 0, 0);
        this.actionedTextColor = Color.orange;
        this.focusedTextColor = new Color(0, 160, 255);
        this.backgroundColor = new Color(0, 0, 0, 0);
        
        // These insets apply only until measureText recentres the text during a plain-font paint.
        // The sprite path uses imageOffsetX and imageOffsetY instead.
        this.textY = 20; //Initial inset in y axis.
        this.textX = 20; //Initial inset in x axis.
    }
    
    /**
     * Fetches the neighbour in a given direction.
     * @param _direction The specified direction (an arrow key code).  
     * @return Navigable The neighbour, or null for any other code.
     */
    public Navigable getNeighbour(int _direction){
        //Return a reference.
        Navigable neighbour = null;
        switch(_direction){
        case KeyEvent.VK_UP:
            neighbour = this.neighbors[0];
            break;
        case KeyEvent.VK_DOWN:
            neighbour = this.neighbors[1];
            break;
        case KeyEvent.VK_LEFT:
            neighbour = this.neighbors[2];
            break;
        case KeyEvent.VK_RIGHT:
            neighbour = this.neighbors[3];
            break;
            
        }
        
        return neighbour;
    }
    
    /**
     * Marks the owner as de-selected.
     */
    public void deselect(){
        // A sticky button that has been actioned stays in state 3. Any other button drops to 1,
        // even from the actioned state.
        if((this.sticky) && (this.state == 3)){
            
        }else{
            this.state = 1;
            this.focused = false;
            super.repaint();
        }
    }
    
    /**
     * Marks the owner as selected (or, in focus).
     */
    public void highlight(){
        // From state 1 or 3, the button moves to focus and repaints.
        if(this.state == 2){
            
        }else{
            this.state = 2;
            this.focused = true;
            super.repaint();
        }
    }
    
    public void onDown(UserEvent _event){
        
    }
    
    public void onLeft(UserEvent _event){
        
    }
    
    public void onRight(UserEvent _event){
        
    }
    
    public void onUp(UserEvent _event){
        
    }
    
    /**
     * Blocks the calling thread for 300 ms between the two repaints. An interruption is only
     * printed, and the state still returns to 2. A sticky button stays at 3: deselect leaves it
     * there, and only highlight moves it on.
     */
    public void refresh(){
        this.state = 3;
        super.repaint();
        //Briefly show the actioned state, then return to focus, unless sticky.
        if(!sticky){
            try{
                Thread.sleep(300);
            }catch(InterruptedException _exception){
                _exception.printStackTrace();
            }
            this.state = 2;
            super.repaint();
        }
    }
    
    public synchronized void activate(){
        // An invisible button cannot take the handler.
        if(!this.isVisible()){
            return;
        }
        //Use the parent's owner rather than our own, if there is a parent.
        if(getParent() == null){
            getOwner().setHandler(this);
        }else{
            getParent().getOwner().setHandler(this);
        }
    }
    
    /**
     * Attempts to paint the owner.
     */
    public void paint(Graphics _canvas){
        if(!isVisible()){ return; }
        
        Graphics2D context = (Graphics2D)_canvas;
        //Use a sprited font if one is assigned, otherwise just use the plain 
        //text and Java's default font.
        if(this.imageKey != null){
            //First clean up any possible illumination.
            context.setColor(this.backgroundColor);
            context.fillRect(this.getScreenLeft(), this.getScreenTop(), this.width, this.height);
            //Traverse the text and fetch and sprite up the relative letters
            Theme spriteSheet = null;
            //Fetch the correct spritesheet, based on in-focus, not in-focus, or actioned.
            switch(this.state){
            case 1:
                spriteSheet = SpriteRegistry.getInstance().getTheme(this.imageKey);
                break;
            case 2:
                spriteSheet = SpriteRegistry.getInstance().getTheme(this.imageKey + "Selected");
                break;
            case 3:
                spriteSheet = SpriteRegistry.getInstance().getTheme(this.imageKey + "Actioned");
                break;
            default:
                spriteSheet = SpriteRegistry.getInstance().getTheme(this.imageKey);
                break;
            }
            //Plot starting points.
            int x = this.getScreenLeft() + this.imageOffsetX;
            int y = this.getScreenTop() + this.imageOffsetY;
            SpriteGlyph glyph = null;
            String character;
           
            //Iterate each glyph.
            for(int index = 0; index < this.text.length(); index++){
                // Each character is looked up as a one-character string. Example: from an offset
                // of 5, glyphs 10 and 12 wide put the third character 27 past the left edge.
                character = this.text.substring(index, index + 1);   
                if(character.equals(" ")){
                    x += this.spaceWidth;
                }else{
                    glyph = spriteSheet.getElement(character);
                    context.drawImage(
                            spriteSheet.getImage(), 
                            x,
                            y,
                            x + glyph.getWidth(),
                            y + glyph.getHeight(),
                            glyph.getLeft(),
                            glyph.getTop(),
                            glyph.getRight(),
                            glyph.getBottom(),
                            null);
                    x += glyph.getWidth();
                }
            }          
        }else{ 
            //Store old font to restore after drawing.
            Font originalFont = context.getFont();
            // Set before measuring so the metrics match the font actually drawn.
            if(this.font != null){
	            context.setFont(font);
            }
            measureText(context);
            
            //Paint the rest of the state.
            switch(this.state){
            case 1:
                //Blank the callers; paint, as a minimum, the surrounding
                //rectangle.
                
                context.setColor(this.backgroundColor);
                context.fillRect(this.getScreenLeft(), this.getScreenTop(), width, height);
                context.setColor(this.textColor);
                context.drawString(this.text, this.getScreenLeft() + this.textX, this.getScreenTop() + this.textY);
                break;
                
            case 2:
                //Blank the callers; paint, as a minimum, the surrounding
                //rectangle.
                context.setColor(this.backgroundColor);
                context.fillRect(this.getScreenLeft(), this.getScreenTop(), width, height);
                context.setColor(this.focusedTextColor);
                context.drawString(this.text, this.getScreenLeft() + this.textX, this.getScreenTop() + this.textY);
                break;
                
            case 3:
                //Blank the callers; paint, as a minimum, the surrounding
                //rectangle.
                context.setColor(this.backgroundColor);
                context.fillRect(this.getScreenLeft(), this.getScreenTop(), width, height);
                context.setColor(this.actionedTextColor);
                context.drawString(this.text, this.getScreenLeft() + this.textX, this.getScreenTop() + this.textY);
                break;
                
            }
            // Restored so later painting on the same context gets the font it had before.
            context.setFont(originalFont);
        }
       
    }
    
    private void measureText(Graphics2D _canvas){
        FontMetrics metrics = null;
        
        // Without a font of its own, a failure to get metrics leaves the previous insets in place.
        if(this.font == null){
	        try{
	             metrics = _canvas.getFontMetrics();
	        }catch(Exception e){}
        }else{
            metrics = _canvas.getFontMetrics(this.font);
        }
        
        if(null != metrics){
			// Example: width 200 and text 120 wide give textX 40. Height 40, metrics height 20,
			// ascent 15 and leading 2 give textY 10 + 17 = 27, the baseline. Text wider than the
			// button gives a negative x, so it starts left of the bounds.
			this.textX = (width - metrics.stringWidth(text)) / 2;
			int fontHeight = (metrics.getAscent() + metrics.getLeading());	
			this.textY = (this.height - metrics.getHeight()) / 2 + fontHeight;
        }
    }
}
