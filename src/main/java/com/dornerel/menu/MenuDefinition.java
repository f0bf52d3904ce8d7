package com.dornerel.menu;

import com.dornerel.animation.behavior.AnimationBehavior;
import com.dornerel.animation.behavior.NormalStandardBehavior;
import com.dornerel.menuconfig.MenuBtnFunctionsType;
import com.dornerel.menuconfig.MenuButtonIds;

import java.awt.Rectangle;
import java.io.Serializable;

/**
 * MenuDefinition class:
 * Holds all the internal settings, related to a specific menu
 * @see MenuManager 
 */
class MenuDefinition implements Serializable{

	/*
	 * ########################################
	 * 		VARIABLES
	 * ########################################
	 */
	private String menuId;												// The MenuId as defined
	private String menuSetId;											// TitleSetId
	private boolean mainMenu;											// TopMenu ? true / false
	private MenuBtnFunctionsType buttonFunctions;						// Which type of Menu-Nav Functions the buttons have
	private String graphicsFolderId;									// Graphics Dir Name
	private String menuLanguage;										// 3 digit Language String for Menu Path
	private String graphicsRootPath;									// Root Location of all Menu-highlevel Graphics
	/**
	 * This path is stored, not derived. Changing the folder, language or root afterwards leaves it
	 * as it was, so it has to be set again alongside them.
	 */
	private String graphicsPath;										// Path of the Menu Graphics incl. folder and language
	private Rectangle menuRect;											// Menu Size / Postition Rect
	private Rectangle menuRectOriginal;									// The reference size from which the scaling is calculated and its origin
	private String menuPlName;											// The defined Menu Playlist Name as String
	/**
	 * This class has no setter for this field, so getMenuOpenChannel returns the -999 set in the
	 * constructor.
	 */
	private int menuOpenChannel;										// The Channel on which the Menu-Opensound gets played
	/**
	 * This class has no setter for this or the focusable flag, so both keep their false defaults.
	 */
	private boolean menuEnabled;										// the Menu has Inactivated or Activated Buttons ?
	private boolean menuFocusable;										// the Menu is Focusable ?
	private AnimationBehavior openBehavior;								// 2D Open  Behavior
	private AnimationBehavior popOpenBehavior;							// 2D Pop Open Behavior
	private AnimationBehavior closeBehavior;							// 2D Close Behavior
	private AnimationBehavior popCloseBehavior;							// 2D Pop Close Behavior
	private AnimationBehavior highlightBehavior;						// 2D Highlight Button Behavior
	private AnimationBehavior selectBehavior;							// 2D Select Button Behavior
	private AnimationBehavior leftBehavior;								// 2D Left Behavior
	private AnimationBehavior rightBehavior;							// 2D Right Behavior
	private AnimationBehavior upBehavior;								// 2D Up Behavior
	private AnimationBehavior downBehavior;								// 2D Down Behavior
	
	/**
	 * Set once by the constructor and never reassigned.
	 */
	final MenuManager menuManager;										// Reference to the MenuManager
	
	/*
	 * ########################################
	 * 		CONSTRUCTOR
	 * ########################################
	 */
	MenuDefinition(MenuManager menuManager, String menuId)
	{
		this.menuManager = menuManager;									// Reference to the MenuManager class instance
		
		// This is a placeholder only. The last statement of the constructor overwrites it with the
		// id passed in, even when that id is null.
		this.menuId = "UNDEFINED_String";								// The MenuID
		this.menuSetId = "menuSetTopMenu";								// The default menuSetID
		this.mainMenu = false;											// Is Root menu ?
		// This class has no setter for this field, so every definition reports this default.
		this.buttonFunctions = MenuButtonIds.customFunctionsButtons;	// Standard Menu-Navigation Functionality
		
		this.graphicsFolderId = "UNDEFINED_String";						// The default MenuGraphicsFolderId from which the Graphics will be loaded from
		this.menuLanguage = "UND";										// The default Menu Language is undetermined
		this.graphicsRootPath = "res/Images/";							// Origin/Root of Highlevel-MenuScreen Graphics
		// This is built from the defaults just above, so a new definition holds
		// "res/Images/UNDEFINED_String/UND/" until setGraphicsPath replaces it.
		this.graphicsPath = graphicsRootPath + 
				graphicsFolderId + "/" +
				menuLanguage + "/";										// The Path with folder and language added
		this.menuRect = new Rectangle(0,0,1920,1080);					// Standard 1920 x 1080 Resolution
		// Both fields refer to the same Rectangle object. An in-place change to menuRect, such as
		// setBounds, also moves the scaling reference. Assigning a new object through either
		// setter breaks the link.
		this.menuRectOriginal = menuRect;								// ReferenceSize
		this.menuPlName = "UNDEFINED_String";							// The default Menu PlaylistName
		this.menuOpenChannel = -999;									// The default Menu-Openchanel on which the Menu's on-sound gets played
		this.menuEnabled = false;										// Menu Buttons by default deactivated
		this.menuFocusable = false;										// Menu by default Not Focusable
		
		this.openBehavior = new NormalStandardBehavior();				// Normal Open Animation
		// Pop open shares the open instance, so any state kept inside the behavior is shared by
		// both. Setting openBehavior alone does not replace this one.
		this.popOpenBehavior = openBehavior;							// Pop Open Animation
		this.closeBehavior = new NormalStandardBehavior();				// Normal Close Animation
		this.popCloseBehavior = closeBehavior;							// Pop Close Animation
		this.highlightBehavior = new NormalStandardBehavior();			// Button Highlighting Animation
		// Select reuses the default close instance. A later setCloseBehavior leaves selection on
		// this original object.
		this.selectBehavior = closeBehavior;							// Button press (dir. Activation) Animation
		this.leftBehavior = new NormalStandardBehavior();				// Button Left Animation
		// Right shares the left instance and down shares the up instance. None of these four, nor
		// highlight, has a setter in this class.
		this.rightBehavior = leftBehavior;								// Button right Animation
		this.upBehavior = new NormalStandardBehavior();					// Button UP Animation
		this.downBehavior = upBehavior;									// Button Down Animation
		
		this.menuId = menuId;											// At last: initialize with own menu id
		
		
		
	}
	
	/*
	 * ########################################
	 * 		METHODS
	 * ########################################
	 */
	static void setMenuId(MenuDefinition menuDefinition, String menuId){
		// All accessors are static and take the definition explicitly. None checks for null, so a
		// null definition throws a NullPointerException.
		menuDefinition.menuId = menuId;
	}
	
	static void setMenuSetId(MenuDefinition menuDefinition, String menuSetId){	
		menuDefinition.menuSetId = menuSetId;									// Sets the TitleSetId
	}
	
	static void setGraphicsFolderId(MenuDefinition menuDefinition, String graphicsFolderId){
		menuDefinition.graphicsFolderId = graphicsFolderId;								// Sets the Folder Id of the dedicated Menu-Graphics
	}
	
	static void setMenuLanguage(MenuDefinition menuDefinition, String menuLanguage){
		menuDefinition.menuLanguage = menuLanguage;										// Sets the 3 digit string of the used menu language								
	}
	
	static void setGraphicsRootPath(MenuDefinition menuDefinition, String graphicsRootPath){
		menuDefinition.graphicsRootPath = graphicsRootPath;								// Sets the Root of Highlevel-Menu-Screen Graphis
	}
	
	static void setGraphicsPath(MenuDefinition menuDefinition, String graphicsPath){
		menuDefinition.graphicsPath = graphicsPath;										// Sets the Path to the dedicated Menu-Graphics
	}
	
	static void setMenuRect(MenuDefinition menuDefinition, Rectangle menuRect){
		menuDefinition.menuRect = menuRect;												// Sets the Size- and Position values for the Menu
	}
	
	static void setMenuRectOriginal(MenuDefinition menuDefinition, Rectangle menuRectOriginal){
		menuDefinition.menuRectOriginal = menuRectOriginal;								// Sets the original Size- and Position values for the Menu which is the references for scaling
	}
	
	static void setMainMenu(MenuDefinition menuDefinition, boolean isMainMenu){
		menuDefinition.mainMenu = isMainMenu;											// Declares whether the Menu is the TopMenu
	}
	
	static void setMenuPlName(MenuDefinition menuDefinition, String menuPlName){
		menuDefinition.menuPlName = menuPlName;									// Defines the chosen Playlist-Name for on-load of the menu
	}
	
	static void setOpenBehavior(MenuDefinition menuDefinition, AnimationBehavior open){
		menuDefinition.openBehavior = open;
	}
	
	static void setPopOpenBehavior(MenuDefinition menuDefinition, AnimationBehavior popOpen){
		menuDefinition.popOpenBehavior = popOpen;
	}
	
	static void setCloseBehavior(MenuDefinition menuDefinition, AnimationBehavior close){
		menuDefinition.closeBehavior = close;
	}
	
	static void setPopCloseBehavior(MenuDefinition menuDefinition, AnimationBehavior popClose){
		menuDefinition.popCloseBehavior = popClose;
	}
	
	static boolean isMainMenu(MenuDefinition menuDefinition){
		
		return menuDefinition.mainMenu;													// return whether the Menu is the TopMenu
	}
	
	static String getMenuSetId(MenuDefinition menuDefinition) {
		
		return menuDefinition.menuSetId;
	}
	
	static boolean isMenuEnabled(MenuDefinition menuDefinition){
		
		return menuDefinition.menuEnabled;												// return wether the Buttons of this menu are activated or not
	}
	
	static boolean isMenuFocusable(MenuDefinition menuDefinition){
		
		return menuDefinition.menuFocusable;												// return wether that menu is able to get focus
	}
	
	static MenuBtnFunctionsType getButtonFunctions(MenuDefinition menuDefinition) {
		
		return menuDefinition.buttonFunctions;
	}
	
	static String getGraphicsFolderId(MenuDefinition menuScreenDefinition){

		return menuScreenDefinition.graphicsFolderId;									// return the FolderId of the current Menu
	}
	
	static String getMenuLanguage(MenuDefinition menuScreenDefinition){

		return menuScreenDefinition.menuLanguage;											// return the 3 digit string of the used menu language		
	}
	
	static String getGraphicsRootPath(MenuDefinition menuScreenDefinition){

		return menuScreenDefinition.graphicsRootPath;									// return the Root of Highlevel-Menu-Screen Graphis
	}
	
	static String getGraphicsPath(MenuDefinition menuScreenDefinition){

		return menuScreenDefinition.graphicsPath;										// return the Path of the Menu Graphics concatenated with the Language extension
	}
	
	static Rectangle getMenuRect(MenuDefinition menuScreenDefinition){

		return menuScreenDefinition.menuRect;											// return the Size- and Position values for the Menu
	}
	
	static Rectangle getMenuRectOriginal(MenuDefinition menuScreenDefinition){
		
		return menuScreenDefinition.menuRectOriginal;								// return the original Size- and Position values for the Menu which is the references for scaling
	}
	
	static String getMenuPlName(MenuDefinition menuScreenDefinition){

		return menuScreenDefinition.menuPlName;												// return the Playlist-Name of the current menu
	}
	
	static String getMenuId(MenuDefinition menuDefinition) {
		
		return menuDefinition.menuId;
	}
	
	static int getMenuOpenChannel(MenuDefinition menuDefinition) {
		
		return menuDefinition.menuOpenChannel;
	}
	
	static AnimationBehavior getOpenBehavior(MenuDefinition menuDefinition){
		
		return menuDefinition.openBehavior;
	}
	
	static AnimationBehavior getPopOpenBehavior(MenuDefinition menuDefinition){
		
		return menuDefinition.popOpenBehavior;
	}
	
	static AnimationBehavior getCloseBehavior(MenuDefinition menuDefinition){
		
		return menuDefinition.closeBehavior;
	}
	
	static AnimationBehavior getHighlightBehavior(MenuDefinition menuDefinition){

		return menuDefinition.highlightBehavior;
	}
	
	static AnimationBehavior getPopCloseBehavior(MenuDefinition menuDefinition){
		
		return menuDefinition.popCloseBehavior;
	}
	
	static AnimationBehavior getSelectBehavior(MenuDefinition menuDefinition){

		return menuDefinition.selectBehavior;
	}
	
	static AnimationBehavior getLeftBehavior(MenuDefinition menuDefinition){

		return menuDefinition.leftBehavior;
	}
	
	static AnimationBehavior getRightBehavior(MenuDefinition menuDefinition){

		return menuDefinition.rightBehavior;
	}
	
	static AnimationBehavior getUpBehavior(MenuDefinition menuDefinition){

		return menuDefinition.upBehavior;
	}
	
	static AnimationBehavior getDownBehavior(MenuDefinition menuDefinition){

		return menuDefinition.downBehavior;
	}
}
