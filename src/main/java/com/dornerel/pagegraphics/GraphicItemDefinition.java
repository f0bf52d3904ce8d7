/*
 * Holds the serializable record for one graphic item. The record has an id, menu and page names, a
 * "bg"/"fg" tag, and a top-view image name and x/y position. It also has a separate pop set of
 * image name, position and visibility, plus two flags for visibility while a submenu is open or
 * closed. All access goes through package-private static setters and getters that take the
 * instance as their first argument, so callers in this package read and write fields through the
 * class rather than through instance methods. A new instance starts with placeholder strings,
 * every visibility flag true, tag "bg" and positions -999, and each pop field starts equal to its
 * top-view counterpart.
 */
package com.dornerel.pagegraphics;

import java.io.Serializable;

/**
 * Package-private, so only classes in this package, such as the registry, can create or reach a
 * definition.
 */
class GraphicItemDefinition implements Serializable {
	private String itemId;
	private String menuName;
	private String pageName;
	private boolean visibility;
	private boolean popVisibility;
	private boolean withSubmenuClosedVisibility;
	private boolean withSubmenuOpenVisibility;
	/**
	 * Tag compared against the literals "bg" and "fg" by the registry's list queries; any other
	 * string matches neither.
	 */
	private String bgOrFg;
	private String graphicsName;
	private String popGraphicsName;
	private int graphicItemXPos;
	private int popGraphicItemXPos;
	private int graphicItemYPos;
	private int popGraphicItemYPos;
	/**
	 * Registry passed in when the definition is created, fixed for the object's lifetime.
	 */
	final GraphicItemRegistry owner;

	/**
	 * graphicItemName ends up as itemId. Every other field gets a default that the registry's add
	 * methods later overwrite field by field.
	 */
	GraphicItemDefinition(GraphicItemRegistry owner, String graphicItemName) {

		this.owner = owner;
		this.itemId = "UNDEFINED_String";
		this.menuName = "UNDEFINED_String";
		this.pageName ="UNDEFINED_String";
		this.visibility = true;
		// Each pop field is assigned from the top-view field set just before it, so both start
		// equal. Booleans, ints and String references are copied by value, so a later change to
		// one field leaves its pair unchanged.
		this.popVisibility = visibility;
		this.withSubmenuClosedVisibility = true;
		this.withSubmenuOpenVisibility = withSubmenuClosedVisibility;
		this.bgOrFg = "bg";
		this.graphicsName = "UNDEFINED_String";
		this.popGraphicsName = graphicsName;
		this.graphicItemXPos = -999;
		this.popGraphicItemXPos = graphicItemXPos;
		this.graphicItemYPos = -999;
		this.popGraphicItemYPos = graphicItemYPos;
		// Overwrites the placeholder assigned above, so itemId holds the passed name, null
		// included.
		itemId = graphicItemName;
	}
	
	/**
	 * None of these static setters checks its value: null strings, empty strings and any int,
	 * negative ones included, are stored exactly as given.
	 */
	static void setItemId(GraphicItemDefinition definition, String value) {
		definition.itemId = value;
	}
			
	static void setMenuName(GraphicItemDefinition definition, String value) {
		definition.menuName = value;
	}
	
	static void setPageName(GraphicItemDefinition definition, String value) {
		definition.pageName = value;
	}

	static void setVisibility(GraphicItemDefinition definition,boolean value) {	
		definition.visibility = value;
	}
	
	static void setPopVisibility(GraphicItemDefinition definition,boolean value) {	
		definition.popVisibility = value;
	}
	
	static void setWithSubmenuClosedVisibility(GraphicItemDefinition definition,boolean value) {	
		definition.withSubmenuClosedVisibility = value;
	}
	
	static void setWithSubmenuOpenVisibility(GraphicItemDefinition definition,boolean value) {	
		definition.withSubmenuOpenVisibility = value;
	}

	static void setBgOrFg(GraphicItemDefinition definition,String value) {
		definition.bgOrFg = value;
	}	

	static void setGraphicsName(GraphicItemDefinition definition,String value) {
		definition.graphicsName = value;
	}	

	static void setPopGraphicsName(GraphicItemDefinition definition,String value) {
		definition.popGraphicsName = value;
	}	

	static void setGraphicItemXPos(GraphicItemDefinition definition,int value) {
		definition.graphicItemXPos = value;
	}	

	static void setPopGraphicItemXPos(GraphicItemDefinition definition,int value) {
		definition.popGraphicItemXPos = value;
	}	

	static void setGraphicItemYPos(GraphicItemDefinition definition,int value) {
		definition.graphicItemYPos = value;
	}	

	static void setPopGraphicItemYPos(GraphicItemDefinition definition,int value) {
		definition.popGraphicItemYPos = value;
	}	

    /**
     * These getters return the stored value unchanged. On a definition that no add method has
     * filled, that is the placeholder string, true, "bg" or -999.
     */
    static String getMenuName(GraphicItemDefinition definition) {
    	return definition.menuName;
    }			

    static String getPageName(GraphicItemDefinition definition) {
    	return definition.pageName;
    }			
    
	/**
	 * @param definition
	 * @return Returns the visibility
	 */
	static boolean getVisibility(GraphicItemDefinition definition) {
		return  definition.visibility;
	}

	/**
	 * @param definition
	 * @return Returns the popVisibility
	 */
	static boolean getPopVisibility(GraphicItemDefinition definition) {
		return  definition.popVisibility;
	}
	
	/**
	 * @param definition
	 * @return Returns the withSubmenuClosedVisibility
	 */
	static boolean getWithSubmenuClosedVisibility(GraphicItemDefinition definition) {
		return  definition.withSubmenuClosedVisibility;
	}
	
	/**
	 * @param definition
	 * @return Returns the withSubmenuOpenVisibility
	 */
	static boolean getWithSubmenuOpenVisibility(GraphicItemDefinition definition) {
		return  definition.withSubmenuOpenVisibility;
	}

	/**
	 * @param definition
	 * @return Returns the bgOrFg.
	 */
	static String getBgOrFg(GraphicItemDefinition definition) {
		return  definition.bgOrFg;
	}	

	/**
	 * @param definition
	 * @return Returns the graphicsName.
	 */
	static String getGraphicsName(GraphicItemDefinition definition) {
		return  definition.graphicsName;
	}	

	/**
	 * @param definition
	 * @return Returns the popGraphicsName.
	 */
	static String getPopGraphicsName(GraphicItemDefinition definition) {
		return  definition.popGraphicsName;
	}	

	/**
	 * @param definition
	 * @return Returns the xPos.
	 */
	static int getGraphicItemXPos(GraphicItemDefinition definition) {
		return  definition.graphicItemXPos;
	}	

	/**
	 * @param definition
	 * @return Returns the popGraphicItemXPos.
	 */
	static int getPopGraphicItemXPos(GraphicItemDefinition definition) {
		return  definition.popGraphicItemXPos;
	}	

	/**
	 * @param definition
	 * @return Returns the yPos.
	 */
	static int getGraphicItemYPos(GraphicItemDefinition definition) {
		return  definition.graphicItemYPos;
	}	

	/**
	 * @param definition
	 * @return Returns the popGraphicItemYPos.
	 */
	static int getPopGraphicItemYPos(GraphicItemDefinition definition) {
		return  definition.popGraphicItemYPos;
	}	

	/**
	 * @param definition
	 * @return Returns the itemId.
	 */
	static String getItemId(GraphicItemDefinition definition) {
		return  definition.itemId;
	}

}
