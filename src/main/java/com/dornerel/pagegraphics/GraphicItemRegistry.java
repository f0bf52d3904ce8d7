/*
 * Keeps graphic item definitions in a map keyed by item name, plus a list of the names explicitly
 * added, in first-add order. addPageOverlay and addOverlay register an item and fill every field,
 * with pop values equal to the top-view values. The per-item accessors log a warning when the name
 * was never added, but still go through getOrCreateDefinition, which stores and returns a default
 * definition for unknown names; reads of undefined items therefore return defaults instead of
 * throwing. The list queries walk the id list in order and filter definitions by menu name, page
 * name and bg/fg tag. getImagePaths joins the graphics path of the item's menu, looked up through
 * PlaybackConfig, with the stored image names.
 */
package com.dornerel.pagegraphics;

import com.dornerel.bluray.BlurayVfsConstants;
import com.dornerel.bluray.PlayerConstants;
import com.dornerel.config.PlaybackConfig;
import com.dornerel.menu.MenuManager;
import com.dornerel.media.DebugLog;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

public class GraphicItemRegistry implements BlurayVfsConstants, PlayerConstants {
	/**
	 * Maps item name to GraphicItemDefinition. The map is raw, so every read is cast. It can hold
	 * entries for names that are not in ids, created when an undefined name is looked up.
	 */
	private HashMap definitions = new HashMap();
	/**
	 * Names registered by the two add methods, in first-add order and without duplicates. The list
	 * queries iterate only this list, so definitions created implicitly by lookups never appear in
	 * their results. contains on a LinkedList is a linear scan, so each accessor's check grows
	 * with the number of items.
	 */
	private List ids = new LinkedList();

	public GraphicItemRegistry() {	
	}
	
    /**
     * Registers a background item on an explicitly named page. A second call with the same name
     * logs a warning, overwrites every field of the existing definition and leaves the name at its
     * first position in ids.
     */
    public void addPageOverlay(String graphicItemName, String menuName, String pageName, String graphicsName, int graphicItemXPos, int graphicItemYPos) {
		DebugLog.getInstance().log(0, new Exception(),
			new StringBuffer().append("-> addPageBgGraphicItemToGraphicItemsDefinitions of GraphicItemName: ")
                .append(graphicItemName)
                .append(" started").toString());
		
		// The duplicate check keeps one entry per name in ids, so every list query returns each
		// name at most once.
		if (!ids.contains(graphicItemName)) {
			ids.add(graphicItemName);
		}else {
    		DebugLog.getInstance().log(2, new Exception(),
    			new StringBuffer().append(" >>WARNING<<  >>DOUBLECHECK<< -> GraphicItem with that ID: ")
                    .append(graphicItemName)
                    .append(" - already defined!!!").toString());
		}		

    	// Each setter re-fetches the definition by name. The first fetch creates and stores it;
    	// the later fetches return that same map entry, so all fourteen fields land on one object.
    	GraphicItemDefinition.setItemId(getOrCreateDefinition(graphicItemName), graphicItemName);  
    	GraphicItemDefinition.setMenuName(getOrCreateDefinition(graphicItemName),menuName);  
    	GraphicItemDefinition.setPageName(getOrCreateDefinition(graphicItemName), pageName);  
		GraphicItemDefinition.setVisibility(getOrCreateDefinition(graphicItemName), true);  
		// Pop visibility, pop image name and pop position are set equal to the top-view values.
		// getImagePaths therefore yields a single path for an item added here, and the top and pop
		// views place it at the same coordinates.
		GraphicItemDefinition.setPopVisibility(getOrCreateDefinition(graphicItemName), true);  
		GraphicItemDefinition.setWithSubmenuClosedVisibility(getOrCreateDefinition(graphicItemName), true);  
		GraphicItemDefinition.setWithSubmenuOpenVisibility(getOrCreateDefinition(graphicItemName), true);  
		// Both add methods set the tag to "bg" and both submenu flags to true.
		GraphicItemDefinition.setBgOrFg(getOrCreateDefinition(graphicItemName), "bg");  
		GraphicItemDefinition.setGraphicsName(getOrCreateDefinition(graphicItemName), graphicsName); 
		GraphicItemDefinition.setPopGraphicsName(getOrCreateDefinition(graphicItemName), graphicsName); 
		GraphicItemDefinition.setGraphicItemXPos(getOrCreateDefinition(graphicItemName), graphicItemXPos);
		GraphicItemDefinition.setPopGraphicItemXPos(getOrCreateDefinition(graphicItemName), graphicItemXPos);
		GraphicItemDefinition.setGraphicItemYPos(getOrCreateDefinition(graphicItemName), graphicItemYPos);
		GraphicItemDefinition.setPopGraphicItemYPos(getOrCreateDefinition(graphicItemName), graphicItemYPos);
		
		DebugLog.getInstance().log(0, new Exception(),
			new StringBuffer().append("-> addPageBgGraphicItemToGraphicItemsDefinitions of GraphicItemName: ")
                .append(graphicItemName)
                .append(" finished").toString());
	}
	
    /**
     * Registers a menu-wide background item. It matches addPageOverlay except that the page name
     * is derived from the menu name: menu "main" gives page "main_bgPage", which is exactly the
     * page getMenuBgItemIds looks for.
     */
    public void addOverlay(String graphicItemName, String menuName, String graphicsName, int graphicItemXPos, int graphicItemYPos) {
		DebugLog.getInstance().log(0, new Exception(),
			new StringBuffer().append("-> addMenuBgGraphicItemToGraphicItemsDefinitions of GraphicItemName: ")
                .append(graphicItemName)
                .append(" started").toString());
		
		if (!ids.contains(graphicItemName)) {
			ids.add(graphicItemName);
		}else {
    		DebugLog.getInstance().log(2, new Exception(),
    			new StringBuffer().append(" >>WARNING<<  >>DOUBLECHECK<< -> GraphicItem with that ID: ")
                    .append(graphicItemName).append(" - already defined!!!").toString());
		}		

    	GraphicItemDefinition.setItemId(getOrCreateDefinition(graphicItemName), graphicItemName);  
    	GraphicItemDefinition.setMenuName(getOrCreateDefinition(graphicItemName),menuName);
		// The page name is built by plain concatenation; a null menuName would become the text
		// "null_bgPage" through StringBuffer.append.
		GraphicItemDefinition.setPageName(getOrCreateDefinition(graphicItemName), new StringBuffer().append(menuName).append("_bgPage").toString());
		GraphicItemDefinition.setVisibility(getOrCreateDefinition(graphicItemName), true);  
		GraphicItemDefinition.setPopVisibility(getOrCreateDefinition(graphicItemName), true);  
		GraphicItemDefinition.setWithSubmenuClosedVisibility(getOrCreateDefinition(graphicItemName), true);  
		GraphicItemDefinition.setWithSubmenuOpenVisibility(getOrCreateDefinition(graphicItemName), true);  
		GraphicItemDefinition.setBgOrFg(getOrCreateDefinition(graphicItemName), "bg");  
		GraphicItemDefinition.setGraphicsName(getOrCreateDefinition(graphicItemName), graphicsName);
		GraphicItemDefinition.setPopGraphicsName(getOrCreateDefinition(graphicItemName), graphicsName);
		GraphicItemDefinition.setGraphicItemXPos(getOrCreateDefinition(graphicItemName), graphicItemXPos);
		GraphicItemDefinition.setPopGraphicItemXPos(getOrCreateDefinition(graphicItemName), graphicItemXPos);
		GraphicItemDefinition.setGraphicItemYPos(getOrCreateDefinition(graphicItemName), graphicItemYPos);
		GraphicItemDefinition.setPopGraphicItemYPos(getOrCreateDefinition(graphicItemName), graphicItemYPos);
		
		DebugLog.getInstance().log(0, new Exception(),
			new StringBuffer().append("-> addMenuBgGraphicItemToGraphicItemsDefinitions of GraphicItemName: ")
                .append(graphicItemName).append(" finished").toString());
	}
    
	/**
	 * The check only logs. For an unknown name the lookup still runs and returns the placeholder
	 * menu name of a freshly stored default definition.
	 */
	public String getMenuName(String graphicItemName) {
		if (!ids.contains(graphicItemName)) {
    		DebugLog.getInstance().log(2, new Exception(),
    			new StringBuffer().append(" >>WARNING<<  >>DOUBLECHECK<< -> You are trying to access the GraphicItemDefinition of GraphicItem: ")
                    .append(graphicItemName).append(" - But that GraphicItem has not been Defined !!!").toString());
		}		
		return GraphicItemDefinition.getMenuName(this.getOrCreateDefinition(graphicItemName));		
	}
	
	/**
	 * Sets top and pop visibility to the same value, overriding any earlier setShownInPopupMenu.
	 * To make the two differ, call setShownInPopupMenu after this method.
	 */
	public void setShownInTopMenu(String graphicItemName, boolean isVisible) {
		if (!ids.contains(graphicItemName)) {
    		DebugLog.getInstance().log(2, new Exception(),
    			new StringBuffer().append(" >>WARNING<<  >>DOUBLECHECK<< -> You are trying to access the GraphicItemDefinition of GraphicItem: ")
                    .append(graphicItemName).append(" - But that GraphicItem has not been Defined !!!").toString());
		}		
		GraphicItemDefinition.setVisibility(getOrCreateDefinition(graphicItemName), isVisible);
		GraphicItemDefinition.setPopVisibility(getOrCreateDefinition(graphicItemName), isVisible);
	}
	
	public boolean isVisible(String graphicItemName) {
		if (!ids.contains(graphicItemName)) {
    		DebugLog.getInstance().log(2, new Exception(),
    			new StringBuffer().append(" >>WARNING<<  >>DOUBLECHECK<< -> You are trying to access the GraphicItemDefinition of GraphicItem: ")
                    .append(graphicItemName).append(" - But that GraphicItem has not been Defined !!!").toString());
		}		
		return GraphicItemDefinition.getVisibility(getOrCreateDefinition(graphicItemName));		
	}
	
	/**
	 * Changes pop visibility only; top visibility keeps its current value.
	 */
	public void setShownInPopupMenu(String graphicItemName, boolean isVisible) {
		if (!ids.contains(graphicItemName)) {
    		DebugLog.getInstance().log(2, new Exception(),
    			new StringBuffer().append(" >>WARNING<<  >>DOUBLECHECK<< -> You are trying to access the GraphicItemDefinition of GraphicItem: ")
                    .append(graphicItemName).append(" - But that GraphicItem has not been Defined !!!").toString());
		}		
		GraphicItemDefinition.setPopVisibility(getOrCreateDefinition(graphicItemName), isVisible);
	}
	
	public boolean isPopVisible(String graphicItemName) {
		if (!ids.contains(graphicItemName)) {
    		DebugLog.getInstance().log(2, new Exception(),
    			new StringBuffer().append(" >>WARNING<<  >>DOUBLECHECK<< -> You are trying to access the GraphicItemDefinition of GraphicItem: ")
                    .append(graphicItemName).append(" - But that GraphicItem has not been Defined !!!").toString());
		}		
		return GraphicItemDefinition.getPopVisibility(getOrCreateDefinition(graphicItemName));		
	}
	
	/**
	 * Only the submenu-open flag has a setter in this class. The submenu-closed flag keeps the
	 * true set at add time, or the constructor default for an implicitly created definition.
	 */
	public void setWithSubmenuOpenVisibility(String graphicItemName, boolean isVisible) {
		if (!ids.contains(graphicItemName)) {
    		DebugLog.getInstance().log(2, new Exception(),
    			new StringBuffer().append(" >>WARNING<<  >>DOUBLECHECK<< -> You are trying to access the GraphicItemDefinition of GraphicItem: ")
                    .append(graphicItemName).append(" - But that GraphicItem has not been Defined !!!").toString());
		}		
		GraphicItemDefinition.setWithSubmenuOpenVisibility(getOrCreateDefinition(graphicItemName), isVisible);
	}
	
	public boolean isWithSubmenuClosedVisibility(String graphicItemName) {
		if (!ids.contains(graphicItemName)) {
    		DebugLog.getInstance().log(2, new Exception(),
    			new StringBuffer().append(" >>WARNING<<  >>DOUBLECHECK<< -> You are trying to access the GraphicItemDefinition of GraphicItem: ")
                    .append(graphicItemName).append(" - But that GraphicItem has not been Defined !!!").toString());
		}		
		return GraphicItemDefinition.getWithSubmenuClosedVisibility(getOrCreateDefinition(graphicItemName));		
	}
	
	public boolean isWithSubmenuOpenVisibility(String graphicItemName) {
		if (!ids.contains(graphicItemName)) {
    		DebugLog.getInstance().log(2, new Exception(),
    			new StringBuffer().append(" >>WARNING<<  >>DOUBLECHECK<< -> You are trying to access the GraphicItemDefinition of GraphicItem: ")
                    .append(graphicItemName).append(" - But that GraphicItem has not been Defined !!!").toString());
		}		
		return GraphicItemDefinition.getWithSubmenuOpenVisibility(getOrCreateDefinition(graphicItemName));	
	}
	
	/**
	 * Returns full image file names, each built as menu graphics path + image name + ".png". The
	 * array has one element when the top and pop names are equal, otherwise two in the order top,
	 * pop. For example, path "/g/" with names "btn" and "btnPop" gives ["/g/btn.png",
	 * "/g/btnPop.png"].
	 */
	public String[] getImagePaths(String graphicItemName) {
		if (!ids.contains(graphicItemName)) {
    		DebugLog.getInstance().log(2, new Exception(),
    			new StringBuffer().append(" >>WARNING<<  >>DOUBLECHECK<< -> You are trying to access the GraphicItemDefinition of GraphicItem: ")
                    .append(graphicItemName).append(" - But that GraphicItem has not been Defined !!!").toString());
		}		
		// The item's menu name is read twice, once through getMenuName, which repeats the warning
		// for an unknown name, and once straight from the definition. Both reads give the same
		// string.
		MenuManager menu = PlaybackConfig.findMenu(this.getMenuName(graphicItemName));
		
		String graphicsPath = menu.getGraphicsPath(GraphicItemDefinition.getMenuName(getOrCreateDefinition(graphicItemName)));
		
		// equals is invoked on the top image name, so that name must not be null here. The pop
		// name may be null, and then the two-path branch runs.
		if (GraphicItemDefinition.getGraphicsName(getOrCreateDefinition(graphicItemName)).equals(GraphicItemDefinition.getPopGraphicsName(getOrCreateDefinition(graphicItemName)))) {
			return new String[] {new StringBuffer().append(graphicsPath)
                .append(GraphicItemDefinition.getGraphicsName(getOrCreateDefinition(graphicItemName)))
                .append(".png").toString()};
		} else {
			return new String[] {new StringBuffer().append(graphicsPath)
                .append(GraphicItemDefinition.getGraphicsName(getOrCreateDefinition(graphicItemName)))
                .append(".png").toString(),
		        new StringBuffer().append(graphicsPath)
                .append(GraphicItemDefinition.getPopGraphicsName(getOrCreateDefinition(graphicItemName)))
                .append(".png").toString()};
		}
	}	

	public String getGraphicsName(String graphicItemName) {
		if (!ids.contains(graphicItemName)) {
    		DebugLog.getInstance().log(2, new Exception(),
    			new StringBuffer().append(" >>WARNING<<  >>DOUBLECHECK<< -> You are trying to access the GraphicItemDefinition of GraphicItem: ")
                    .append(graphicItemName).append(" - But that GraphicItem has not been Defined !!!").toString());
		}		
		return GraphicItemDefinition.getGraphicsName(getOrCreateDefinition(graphicItemName));
	}
	
	public String getPopGraphicsName(String graphicItemName) {
		if (!ids.contains(graphicItemName)) {
    		DebugLog.getInstance().log(2, new Exception(),
    			new StringBuffer().append(" >>WARNING<<  >>DOUBLECHECK<< -> You are trying to access the GraphicItemDefinition of GraphicItem: ")
                    .append(graphicItemName).append(" - But that GraphicItem has not been Defined !!!").toString());
		}		
		return GraphicItemDefinition.getPopGraphicsName(getOrCreateDefinition(graphicItemName));
	}
	
	public int getGraphicItemXPos(String graphicItemName) {
		if (!ids.contains(graphicItemName)) {
    		DebugLog.getInstance().log(2, new Exception(),
    			new StringBuffer().append(" >>WARNING<<  >>DOUBLECHECK<< -> You are trying to access the GraphicItemDefinition of GraphicItem: ")
                    .append(graphicItemName).append(" - But that GraphicItem has not been Defined !!!").toString());
		}		
		return GraphicItemDefinition.getGraphicItemXPos(getOrCreateDefinition(graphicItemName));
	}
	
	public int getPopGraphicItemXPos(String graphicItemName) {
		if (!ids.contains(graphicItemName)) {
    		DebugLog.getInstance().log(2, new Exception(),
    			new StringBuffer().append(" >>WARNING<<  >>DOUBLECHECK<< -> You are trying to access the GraphicItemDefinition of GraphicItem: ")
                    .append(graphicItemName).append(" - But that GraphicItem has not been Defined !!!").toString());
		}		
		return GraphicItemDefinition.getPopGraphicItemXPos(getOrCreateDefinition(graphicItemName));
	}

	public int getGraphicItemYPos(String graphicItemName) {
		if (!ids.contains(graphicItemName)) {
    		DebugLog.getInstance().log(2, new Exception(),
    			new StringBuffer().append(" >>WARNING<<  >>DOUBLECHECK<< -> You are trying to access the GraphicItemDefinition of GraphicItem: ")
                    .append(graphicItemName).append(" - But that GraphicItem has not been Defined !!!").toString());
		}		
		return GraphicItemDefinition.getGraphicItemYPos(getOrCreateDefinition(graphicItemName));
	}
	
	public int getPopGraphicItemYPos(String graphicItemName) {
		if (!ids.contains(graphicItemName)) {
    		DebugLog.getInstance().log(2, new Exception(),
    			new StringBuffer().append(" >>WARNING<<  >>DOUBLECHECK<< -> You are trying to access the GraphicItemDefinition of GraphicItem: ")
                    .append(graphicItemName).append(" - But that GraphicItem has not been Defined !!!").toString());
		}		
		return GraphicItemDefinition.getPopGraphicItemYPos(getOrCreateDefinition(graphicItemName));
	}
	
	/**
	 * Collects every added item whose menu name equals menuName, whatever its page or tag, in ids
	 * order. Each call returns a new list, which is empty when nothing matches or menuName is
	 * null.
	 */
	public List getOverlayIds(String menuName) {
		 List items = new LinkedList(); 
		for (int i=0 ; i<ids.size() ; i++) {					
			if	(GraphicItemDefinition.getMenuName(getOrCreateDefinition((String)ids.get(i))).equals(menuName)) {
				items.add(ids.get(i));
			}						  																					
		}	
		return items;
	}
 
	/**
	 * An item matches only when all three conditions hold: same menu, page exactly menuName +
	 * "_fgPage", and tag "fg". Menu "main" therefore needs page "main_fgPage".
	 */
	public List getMenuFgItemIds(String menuName) {
		 List items = new LinkedList(); 
		for (int i=0 ; i<ids.size() ; i++) {					
			if	(GraphicItemDefinition.getMenuName(getOrCreateDefinition((String)ids.get(i))).equals(menuName)
					&& GraphicItemDefinition.getPageName(getOrCreateDefinition((String)ids.get(i))).equals(new StringBuffer().append(menuName).append("_fgPage").toString())
					&& GraphicItemDefinition.getBgOrFg(getOrCreateDefinition((String)ids.get(i))).equals("fg")) {
				items.add(ids.get(i));
			}																							  																					
		}	
		return items;
	}
	
	/**
	 * Same three-way filter with the suffix "_bgPage" and tag "bg". Every addOverlay item of the
	 * menu matches. An addPageOverlay item matches only if its page name equals that derived name.
	 */
	public List getMenuBgItemIds(String menuName) {
		 List items = new LinkedList(); 
		for (int i=0 ; i<ids.size() ; i++) {					
			if	(GraphicItemDefinition.getMenuName(getOrCreateDefinition((String)ids.get(i))).equals(menuName)
					&& GraphicItemDefinition.getPageName(getOrCreateDefinition((String)ids.get(i))).equals(new StringBuffer().append(menuName).append("_bgPage").toString())
					&& GraphicItemDefinition.getBgOrFg(getOrCreateDefinition((String)ids.get(i))).equals("bg")) {
				items.add(ids.get(i));
			}						  																					
		}	
		return items;
	}	
	
	/**
	 * Matches on page name alone, so both bg and fg items of the page are returned, in ids order.
	 */
	public List getPageIds(String pageName) {
		 List items = new LinkedList(); 
		for (int i=0 ; i<ids.size() ; i++) {					
			if	(GraphicItemDefinition.getPageName(getOrCreateDefinition((String)ids.get(i))).equals(pageName)) {
				items.add(ids.get(i));
			}						  																					
		}	
		return items;
	}
	
	/**
	 * Page filter plus tag "bg"; the menu name is not checked, so items of several menus that
	 * share a page name are all returned.
	 */
	public List getBackgroundIdsOfPage(String pageName) {
		 List items = new LinkedList(); 
		for (int i=0 ; i<ids.size() ; i++) {					
			if	(GraphicItemDefinition.getPageName(getOrCreateDefinition((String)ids.get(i))).equals(pageName)
					&& GraphicItemDefinition.getBgOrFg(getOrCreateDefinition((String)ids.get(i))).equals("bg")) {
				items.add(ids.get(i));
			}						  																					
		}	
		return items;
	}
	
	/**
	 * Counterpart of getBackgroundIdsOfPage that keeps only items tagged "fg".
	 */
	public List getForegroundIdsOfPage(String pageName) {
		 List items = new LinkedList(); 
		for (int i=0 ; i<ids.size() ; i++) {					
			if	(GraphicItemDefinition.getPageName(getOrCreateDefinition((String)ids.get(i))).equals(pageName)
					&& GraphicItemDefinition.getBgOrFg(getOrCreateDefinition((String)ids.get(i))).equals("fg")) {
				items.add(ids.get(i));
			}						  																					
		}	
		return items;
	}
		
	// liefert die Definition zum Namen und legt sie bei Bedarf neu an
	private GraphicItemDefinition getOrCreateDefinition(String graphicItemName) {
		// The raw map needs the cast. A null name is a valid HashMap key and gets its own entry.
		GraphicItemDefinition def = (GraphicItemDefinition) definitions.get(graphicItemName);
		if (def == null) {
			def = new GraphicItemDefinition(this, graphicItemName);
			// The new definition is stored before the nested getOrCreateDefinition calls below, so
			// those calls find it and return it instead of creating another one.
			definitions.put(graphicItemName, def);	
			// A definition created for a name not in ids logs an error, but it stays in the map
			// and is never added to ids. Later lookups of that name therefore return it silently.
			if (!ids.contains(GraphicItemDefinition.getItemId(getOrCreateDefinition(graphicItemName)))) {
				DebugLog.getInstance().log(2, new Exception(),
					new StringBuffer().append(" >>ERROR<< -> Requested GraphicItem with that ID: ")
                        .append(GraphicItemDefinition.getItemId(getOrCreateDefinition(graphicItemName)))
                        .append(" - has not been defined, or not been defined yet!!!").toString()); 
			}
		}			
		// The same object is returned for every later call with this name, so changes made through
		// one accessor are seen by all the others.
		return def;		
	}
	
	/**
	 * Writes every field of the item to the log at level 1, between two banner lines. Unlike the
	 * public accessors it does not check ids first; for an unknown name the only sign is the error
	 * logged when getOrCreateDefinition creates the default definition.
	 */
	public void printGraphicItemDefinition(String graphicItemName) {
		DebugLog.getInstance().log(1, new Exception(),
	    "###################################################################################### ");
		DebugLog.getInstance().log(1, new Exception(),
		    new StringBuffer().append("############### GraphicItemId: ")
                .append(GraphicItemDefinition.getItemId(getOrCreateDefinition(graphicItemName)))
                .append(" ############### ").toString());
		DebugLog.getInstance().log(1, new Exception(),
			new StringBuffer().append("->graphicItemOfMenu: ")
                .append(GraphicItemDefinition.getMenuName(getOrCreateDefinition(graphicItemName))).toString());
		DebugLog.getInstance().log(1, new Exception(),
			new StringBuffer().append("->graphicItemOfPage: ")
                .append(GraphicItemDefinition.getPageName(getOrCreateDefinition(graphicItemName))).toString());
		DebugLog.getInstance().log(1, new Exception(),
			new StringBuffer().append("->withSubmenuClosedVisibility: ")
                .append(GraphicItemDefinition.getWithSubmenuClosedVisibility(getOrCreateDefinition(graphicItemName))).toString());
		DebugLog.getInstance().log(1, new Exception(),
			new StringBuffer().append("->withSubmenuOpenVisibility: ")
                .append(GraphicItemDefinition.getWithSubmenuOpenVisibility(getOrCreateDefinition(graphicItemName))).toString());
		DebugLog.getInstance().log(1, new Exception(),
			new StringBuffer().append("->bgOrFg: ")
                .append(GraphicItemDefinition.getBgOrFg(getOrCreateDefinition(graphicItemName))).toString());
		DebugLog.getInstance().log(1, new Exception(),
			new StringBuffer().append("->graphicsName: ")
                .append(GraphicItemDefinition.getGraphicsName(getOrCreateDefinition(graphicItemName))).toString());
		DebugLog.getInstance().log(1, new Exception(),
			new StringBuffer().append("->visibility: ")
                .append(GraphicItemDefinition.getVisibility(getOrCreateDefinition(graphicItemName))).toString());
		DebugLog.getInstance().log(1, new Exception(),
			new StringBuffer().append("->graphicItemXPos: ")
                .append(GraphicItemDefinition.getGraphicItemXPos(getOrCreateDefinition(graphicItemName))).toString());
		DebugLog.getInstance().log(1, new Exception(),
			new StringBuffer().append("->graphicItemYPos: ")
                .append(GraphicItemDefinition.getGraphicItemYPos(getOrCreateDefinition(graphicItemName))).toString());
		DebugLog.getInstance().log(1, new Exception(),
			new StringBuffer().append("->popGraphicsName: ")
                .append(GraphicItemDefinition.getPopGraphicsName(getOrCreateDefinition(graphicItemName))).toString());
		DebugLog.getInstance().log(1, new Exception(),
			new StringBuffer().append("->popVisibility: ")
                .append(GraphicItemDefinition.getPopVisibility(getOrCreateDefinition(graphicItemName))).toString());
		DebugLog.getInstance().log(1, new Exception(),
			new StringBuffer().append("->popGraphicItemXPos: ")
                .append(GraphicItemDefinition.getPopGraphicItemXPos(getOrCreateDefinition(graphicItemName))).toString());
		DebugLog.getInstance().log(1, new Exception(),
			new StringBuffer().append("->popGraphicItemYPos: ").append(GraphicItemDefinition.getPopGraphicItemYPos(getOrCreateDefinition(graphicItemName))).toString());
		DebugLog.getInstance().log(1, new Exception(),
			new StringBuffer().append("^^ END GraphicItemDefinition of: ")
                .append(GraphicItemDefinition.getItemId(getOrCreateDefinition(graphicItemName)))
                .append(" ")
                .append("#####################################################################################")
                .append(" ").toString()); 
	}

}
