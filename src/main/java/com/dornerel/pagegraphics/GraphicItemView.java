/*
 * Shows one registered graphic item as an ImageSprite whose name is the item id. It reads the
 * image, position and visibility from the registry in PlaybackConfig.overlay. The constructor uses
 * the top-view image and the stored positions as they are. setVisibilityAccordingToDef then picks
 * the top or pop variant, swaps the image, turns the stored position into one relative to the
 * menu's rectangle, and shows or hides the sprite. Visibility is the top or pop flag ANDed with
 * the submenu-open or submenu-closed flag, chosen by isInOpenProcessAsParentMenu.
 */
package com.dornerel.pagegraphics;

import com.dornerel.config.PlaybackConfig;
import com.dornerel.menu.MenuManager;
import com.dornerel.media.DebugLog;
import com.dornerel.media.ImageCache;
import com.dornerel.media.ImageSprite;

import java.awt.Image;

public class GraphicItemView extends ImageSprite {
	
    /**
     * The image is fetched from ImageCache by the item's graphics name. The registry positions go
     * to the ImageSprite constructor without the menu offset; the setVisibility...AccordingToDef
     * methods later replace left and top with menu-relative values.
     */
    public GraphicItemView(final String graphicItemId) {
        super(graphicItemId, ImageCache.getInstance().get(PlaybackConfig.overlay.getGraphicsName(graphicItemId)), 
        		PlaybackConfig.overlay.getGraphicItemXPos(graphicItemId), PlaybackConfig.overlay.getGraphicItemYPos(graphicItemId));
    }

    // entscheidet je nach Definition ob Pop-Version zu zeigen ist und ruft die entsprechende Methode auf
    public void setVisibilityAccordingToDef(boolean visibleAsPopView, boolean isInOpenProcessAsParentMenu, boolean redraw) {
		DebugLog.getInstance().log(0, new Exception(),
			new StringBuffer().append("-> setVisibilityAccordingToDef")
            .append(" - visibleAsPopView: ")
            .append(visibleAsPopView)
            .append(" - isInOpenProcessAsParentMenu: ")
            .append(isInOpenProcessAsParentMenu)
            .append(" - redraw: ")
            .append(redraw).toString());
	    
	    // true selects the pop image, pop position, pop visibility and original menu rectangle;
	    // false selects the top-view counterparts.
	    if(visibleAsPopView) {
	    	setVisibilityInPopViewAccordingToDef( isInOpenProcessAsParentMenu, redraw);	    	
	    }else {
	    	setVisibilityInTopViewAccordingToDef( isInOpenProcessAsParentMenu, redraw);
	    }
    }   

    // nur die globalen Variablen der Superklasse werden geändert
    public void setVisibilityInTopViewAccordingToDef(boolean isInOpenProcessAsParentMenu, boolean redraw) {
		DebugLog.getInstance().log(0, new Exception(),
				new StringBuffer().append("-> setVisibilityInTopViewAccordingToDef")
                .append(" - isInOpenProcessAsParentMenu: ")
                .append(isInOpenProcessAsParentMenu)
                .append(" - redraw: ").append(redraw).toString());
		// Switches back to the top-view image in case a pop call swapped it; setImage also
		// refreshes width and height.
		this.setImage(ImageCache.getInstance().get(PlaybackConfig.overlay.getGraphicsName(this.name)));	
		String menuName = PlaybackConfig.overlay.getMenuName(this.name);
		MenuManager menu = PlaybackConfig.findMenu(menuName);
		
		// Menu-Offset vom ImageSprite abziehen
		int menuXOffSet = menu.getMenuRect(menuName).x;
		int menuYOffSet = menu.getMenuRect(menuName).y;							
		this.setLeft(PlaybackConfig.overlay.getGraphicItemXPos(this.name) - menuXOffSet);
		this.setTop(PlaybackConfig.overlay.getGraphicItemYPos(this.name) - menuYOffSet);
			
    	boolean toBeVisible = false;
    	boolean visibilityInDef = PlaybackConfig.overlay.isVisible(this.name);
    	boolean visibilityInDefSubmenuOpen = PlaybackConfig.overlay.isWithSubmenuOpenVisibility(this.name);
    	boolean visibilityInDefSubmenuClosed = PlaybackConfig.overlay.isWithSubmenuClosedVisibility(this.name);
    
    	// The submenu flag is chosen by the parent-menu state. With visibility true, open flag
    	// false and closed flag true, the sprite is hidden while the parent is opening and shown
    	// otherwise.
    	if	(isInOpenProcessAsParentMenu) {
			toBeVisible = visibilityInDef && visibilityInDefSubmenuOpen;
	    }else {
	    	toBeVisible = visibilityInDef && visibilityInDefSubmenuClosed;
	    }	    
		DebugLog.getInstance().log(0, new Exception(),
			new StringBuffer().append("setVisibilityInTopViewAccordingToDef")
			.append("\n")
			.append("-> GraphicItem: ")
			.append(this.name)
			.append("\n       ")
			.append("- Image: ")
			.append(PlaybackConfig.overlay.getGraphicsName(this.name))
			.append("\n       ")
			.append("- relativeX: ")
			.append(this.left)
			.append("\n       ")
			.append("- relativeY: ")
			.append(this.top)
			.append("\n       ")
			.append("- this.getBounds()(Absolut): ")
			.append(getBounds())
			.append("\n       ")
			.append("- toBeVisible: ")
			.append(toBeVisible)
			.append("\n  ")
			.append("          ")
			.append("- redraw: ")
			.append(redraw).toString());
					
	    // redraw is passed through unchanged to ImageSprite.setVisible.
	    this.setVisible(toBeVisible, redraw);
		
    }   
    
    // nur die globalen Variablen der Superklasse werden geändert
    public void setVisibilityInPopViewAccordingToDef(boolean isInOpenProcessAsParentMenu, boolean redraw) {
		DebugLog.getInstance().log(0, new Exception(),
				new StringBuffer().append("-> setVisibilityInPopViewAccordingToDef")
                .append(" - isInOpenProcessAsParentMenu: ")
                .append(isInOpenProcessAsParentMenu)
                .append(" - redraw: ").append(redraw).toString());
		// Uses the pop image name; when it equals the top name this reloads the same cached image.
		this.setImage(ImageCache.getInstance().get(PlaybackConfig.overlay.getPopGraphicsName(this.name)));	
		String menuName = PlaybackConfig.overlay.getMenuName(this.name);
		MenuManager menu = PlaybackConfig.findMenu(menuName);
		
		// Menu-Offset vom ImageSprite abziehen
		int menuXOffSet = menu.getMenuRectOriginal(menuName).x;
		int menuYOffSet = menu.getMenuRectOriginal(menuName).y;							
		this.setLeft(PlaybackConfig.overlay.getPopGraphicItemXPos(this.name) - menuXOffSet);
		this.setTop(PlaybackConfig.overlay.getPopGraphicItemYPos(this.name) - menuYOffSet);		
		
    	boolean toBeVisible = false;
    	// The pop flag from isPopVisible is combined with the same two submenu flags that the top
    	// view uses.
    	boolean visibilityInDef = PlaybackConfig.overlay.isPopVisible(this.name);   	
    	boolean visibilityInDefSubmenuOpen = PlaybackConfig.overlay.isWithSubmenuOpenVisibility(this.name);    	
    	boolean visibilityInDefSubmenuClosed = PlaybackConfig.overlay.isWithSubmenuClosedVisibility(this.name);
   
    	if	(isInOpenProcessAsParentMenu) {
			toBeVisible = visibilityInDef && visibilityInDefSubmenuOpen;
	    }else {
	    	toBeVisible = visibilityInDef && visibilityInDefSubmenuClosed;
	    }	    
		DebugLog.getInstance().log(0, new Exception(),
			new StringBuffer().append("setVisibilityInPopViewAccordingToDef")
			.append("\n")
			.append("-> GraphicItem: ")
			.append(this.name)
			.append("\n       ")
			.append("- Image: ")
			.append(PlaybackConfig.overlay.getGraphicsName(this.name))
			.append("\n       ")
			.append("- relativeX: ")
			.append(this.left)
			.append("\n       ")
			.append("- relativeY: ")
			.append(this.top)
			.append("\n       ")
			.append("- this.getBounds()(Absolut): ")
			.append(getBounds())
			.append("\n       ")
			.append("- toBeVisible: ")
			.append(toBeVisible)
			.append("\n  ")
			.append("          ")
			.append("- redraw: ")
			.append(redraw).toString());
					
	    this.setVisible(toBeVisible, redraw);
		
    }   
    
    /**
     * Replaces the sprite image and takes width and height from getWidth(null) and
     * getHeight(null). As java.awt.Image specifies, these return -1 while the size is not yet
     * known; a null image throws NullPointerException.
     */
    public void setImage(Image image) {
        this.image = image;
        this.width = image.getWidth(null);
        this.height = image.getHeight(null);
    }
}
