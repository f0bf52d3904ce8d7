package com.dornerel.media;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.event.KeyEvent;

import org.dvb.event.UserEvent;

/**
 * Represents an image switched button widget.
 */
public class ImageButton extends Widget implements Refreshable, DirectionalListener, Activatable, Navigable{
    //Mode of operation: 1 = out of focus, 2 = in focus.
    private int state;
    //Image resources:
    //1. State one.
    private Image stateOneImage;
    //2. State two.
    private Image stateTwoImage;
    //3. State three toggleOn.
    private Image toggleOnImage;
    //4. State three toggleOff.
    private Image toggleOffImage;
    //Directional neighbours.
    private Navigable[] neighbors; 
    /**
     * When true, paint uses the toggle-on image; when false, the toggle-off image. The two are
     * never drawn together.
     */
    private boolean toggled;
    /**
     * When true, the toggle image sits at the left with the state image to its right; when false,
     * the order is reversed.
     */
    private boolean toggleImageFirst = true;
    
    /**
     * Width is the sum of the state-one and toggle-on widths, and height is the larger of their
     * heights, so both images must be non-null. Example: 100x40 and 30x50 give 130x50. An image
     * whose size is not yet known reports -1.
     */
    public ImageButton(String _name, Image _stateOneImage, Image _stateTwoImage, Image _toggleOnImage, Image _toggleOffImage, int _left, int _top){
        this(_stateOneImage, _toggleOnImage, _left, _top, _stateOneImage.getWidth(null) + _toggleOnImage.getWidth(null), ((_stateOneImage.getHeight(null) > _toggleOnImage.getHeight(null)) ? _stateOneImage.getHeight(null) : _toggleOnImage.getHeight(null)));
        this.stateTwoImage = _stateTwoImage;
        this.toggleOnImage = _toggleOnImage;
        this.toggleOffImage = _toggleOffImage;
        this.setName(_name);
        this.toggleImageFirst = true;
    }
    
    /**
     * State-two and toggle-off images default to the state-one image until replaced. All four
     * neighbours start as this button, so navigation stays here until they are set.
     */
    public ImageButton(Image _stateOneImage, Image _toggleOnImage, int _left, int _top, int _width, int _height){
        this.left = _left;
        this.top = _top;
        this.width = _width;
        this.height = _height;
        
        //Initialise the button out of focus.
        this.state = 1;
        
        this.stateOneImage = _stateOneImage;
        this.stateTwoImage = _stateOneImage;
        this.toggleOnImage = _toggleOnImage;
        this.toggleOffImage = _stateOneImage;
        
        //Initialise the directional neighbors.
        this.neighbors = new Navigable[4];
        //Assign this widget to each of the neighbors initially.
        this.neighbors[0] = this;
        this.neighbors[1] = this;
        this.neighbors[2] = this;
        this.neighbors[3] = this;
        
        //Default to an empty name.
        this.name = "";
        this.toggled = false;
    }
    
    /**
     * Fetches the neighbour in a given direction.
     * @param _direction The specified direction (an arrow key code).  
     * @return Navigable The neighbour, or null for any other code.
     */
    public Navigable getNeighbour(int _direction){
        //Return a reference.
        Navigable neighbour = null;
        // Index order is up 0, down 1, left 2, right 3.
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
    
    public void setImages(Image _stateOneImage, Image _stateTwoImage, Image _toggleOnImage, Image _toggleOffImage){
        this.stateOneImage = _stateOneImage;
        this.stateTwoImage = _stateTwoImage;
        this.toggleOnImage = _toggleOnImage;
        this.toggleOffImage = _toggleOffImage;
        // A null toggle-on image adds no width. Height comes from the state-one image alone,
        // unlike the seven-argument constructor, which takes the larger height.
        this.width = _stateOneImage.getWidth(null) + ((_toggleOnImage != null) ? _toggleOnImage.getWidth(null) : 0);
        this.height = _stateOneImage.getHeight(null);
    }
    
    /**
     * Marks the owner as de-selected.
     */
    public void deselect(){
        // Repaints only when the state actually changes.
        if(this.state == 1){
            
        } else {
            this.state = 1;
            super.repaint();
        }
    }
    
    /**
     * Marks the owner as selected (or, in focus).
     */
    public void highlight(){
        if(this.state == 2){
            
        }else{
            this.state = 2;
            super.repaint();
        }
    }
    
    /**
     * Arrow keys do nothing on the button itself.
     */
    public void onDown(UserEvent _event){
        
    }
    
    public void onLeft(UserEvent _event){
        
    }
    
    public void onRight(UserEvent _event){
        
    }
    
    public void onUp(UserEvent _event){
        
    }
    
    /**
     * Flips between the toggle-on and toggle-off images and repaints at once.
     */
    public void refresh(){
        this.toggled = !this.toggled;
        super.repaint();
    }
    
    public synchronized void activate(){
        
      	// Registers with the parent's owner when there is a parent, otherwise with this widget's
      	// own owner.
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
        Graphics2D context = (Graphics2D)_canvas;
        if(!isVisible()){ return; }
        //Determine paint operation: toggle image to the left or to the right of the state image.
        
        if(this.toggleImageFirst){
	        // A state other than 1 or 2 paints nothing.
	        switch(this.state){
		    case 1:
		        if(toggled){
		            if((toggleOnImage != null) && (stateOneImage != null)){
		                context.drawImage(toggleOnImage, this.getScreenLeft(), this.getScreenTop(), null);
		                // The state image starts after the toggle image's own width. Example: a
		                // toggle image 30 wide puts it at left + 30.
		                context.drawImage(stateOneImage, this.getScreenLeft() + toggleOnImage.getWidth(null), this.getScreenTop(), null);
		            }else{
			            //Blank the screen; paint, as a minimum, the surrounding rectangle.
			            context.setColor(Color.white);
			            context.fillRect(this.getScreenLeft(), this.getScreenTop(), width, height);
		            }
		        }else{
		            if((toggleOffImage != null) && (stateOneImage != null)){
		                context.drawImage(toggleOffImage, this.getScreenLeft(), this.getScreenTop(), null);
		                context.drawImage(stateOneImage, this.getScreenLeft() + toggleOffImage.getWidth(null), this.getScreenTop(), null);
		            }else{
			            //Blank the screen; paint, as a minimum, the surrounding rectangle.
			            context.setColor(Color.white);
			            context.fillRect(this.getScreenLeft(), this.getScreenTop(), width, height);
		            }
		        }
		        
		        
		        break;
		    case 2:
		       
		        if(toggled){
		            if((toggleOnImage != null) && (stateTwoImage != null)){
		                context.drawImage(toggleOnImage, this.getScreenLeft(), this.getScreenTop(), null);
		                context.drawImage(stateTwoImage, this.getScreenLeft() + toggleOnImage.getWidth(null), this.getScreenTop(), null);
		            }else{
			            //Blank the screen; paint, as a minimum, the surrounding rectangle.
			            context.setColor(Color.white);
			            context.fillRect(this.getScreenLeft(), this.getScreenTop(), width, height);
		            }
		        }else{
		            if((toggleOffImage != null) && (stateTwoImage != null)){
		                context.drawImage(toggleOffImage, this.getScreenLeft(), this.getScreenTop(), null);
		                context.drawImage(stateTwoImage, this.getScreenLeft() + toggleOffImage.getWidth(null), this.getScreenTop(), null);
		            }else{
			            //Blank the screen; paint, as a minimum, the surrounding rectangle.
			            context.setColor(Color.white);
			            context.fillRect(this.getScreenLeft(), this.getScreenTop(), width, height);
			        }
		        }
		        break;
	        }
        }else{
            switch(this.state){
            case 1:
                if(toggled){
                    if((toggleOnImage != null) && (stateOneImage != null)){
                        context.drawImage(stateOneImage, this.getScreenLeft() ,this.getScreenTop(), null);
                        // Here the toggle image follows the state image, offset by the state
                        // image's width.
                        context.drawImage(toggleOnImage, this.getScreenLeft() + stateOneImage.getWidth(null), this.getScreenTop(), null);
                    }else{
                        //Blank the screen; paint, as a minimum, the surrounding rectangle.
                        context.setColor(Color.white);
                        context.fillRect(this.getScreenLeft(), this.getScreenTop(), width, height);
                    }
                }else{
                    if((toggleOffImage != null) && (stateOneImage != null)){
                        context.drawImage(stateOneImage, this.getScreenLeft() ,this.getScreenTop(), null);
                        context.drawImage(toggleOffImage, this.getScreenLeft() + stateOneImage.getWidth(null), this.getScreenTop(), null);
                    }else{
                        //Blank the screen; paint, as a minimum, the surrounding rectangle.
                        context.setColor(Color.white);
                        context.fillRect(this.getScreenLeft(), this.getScreenTop(), width, height);
                    }
                }
                break;
            case 2:
                if(toggled){
                    if((toggleOnImage != null) && (stateTwoImage != null)){
                        context.drawImage(stateTwoImage, this.getScreenLeft(), this.getScreenTop(), null);
                        context.drawImage(toggleOnImage, this.getScreenLeft() + stateTwoImage.getWidth(null), this.getScreenTop(), null);
                    }else{
                        //Blank the screen; paint, as a minimum, the surrounding rectangle.
                        context.setColor(Color.white);
                        context.fillRect(this.getScreenLeft(), this.getScreenTop(), width, height);
                    }
                }else{
                    if((toggleOffImage != null) && (stateTwoImage != null)){
                        context.drawImage(stateTwoImage, this.getScreenLeft(), this.getScreenTop(), null);
                        context.drawImage(toggleOffImage, this.getScreenLeft() + stateTwoImage.getWidth(null), this.getScreenTop(), null);
                    }else{
                        //Blank the screen; paint, as a minimum, the surrounding rectangle.
                        context.setColor(Color.white);
                        context.fillRect(this.getScreenLeft(), this.getScreenTop(), width, height);
                    }
                }
                break;
            }
        }
    }
    
    /**
     * Unlike refresh, this does not repaint, so the new image shows only on the next paint.
     */
    public void setToggled(boolean _toggled){
        this.toggled = _toggled;
    }
    
}
