/*
 * Navigates the menu tree into a target menu set. Every button, key, lifecycle and runtime event
 * handler ends in executeOtherCommandOrEvent; button presses first record the label of the menu
 * that was pressed. That method calls determineTargets to settle the menu to open and the button
 * to highlight. If the current title name differs from the menu set id, it starts the set's entry
 * playlist. Otherwise it walks the target's open-order menu chain from the junction with the menus
 * already shown, showing each parent and then the target menu. Shared state lives in
 * BlurayMenuManager and in two static retry fields, and the pending highlight and title values are
 * reset to the sentinel once the target menu is shown.
 */
package com.dornerel.command;

import com.dornerel.config.PlaybackConfig;
import com.dornerel.app.menu.BlurayMenuManager;
import com.dornerel.menu.MenuManager;
import com.dornerel.menu.StdMenu;
import com.dornerel.menu.sub.SubMenuManager;
import com.dornerel.media.Activatable;
import com.dornerel.media.CompositeWidget;
import com.dornerel.media.DebugLog;
import com.dornerel.media.PushImageButton;
import com.dornerel.media.NavigationHandler;
import com.dornerel.media.SceneManager;
import com.dornerel.media.Widget;

import java.util.List;

/**
 * Resolved targets stay in the instance fields, so later events on the same instance reuse the
 * menu and button settled by the first call.
 */
public class MenuSetNavigationCommand extends AbstractCommand{

    /**
     * Id of the menu the navigation starts from. The sentinel "UNDEFINED_String" means it is
     * unknown, and executeOtherCommandOrEvent then asks BlurayMenuManager for the visible and
     * focused menu.
     */
    private String currentMenuId = "UNDEFINED_String";
    /**
     * Menu set id to navigate into; it is also compared with the current title name to decide
     * whether the set's playlist must be started first.
     */
    private String menuSetToOpen = "UNDEFINED_String";
    /**
     * Target menu id. determineTargets fills it when it is unset, and replaces it with the set's
     * default menu when it belongs to another set.
     */
    private String menuToOpen = "UNDEFINED_String";
    /**
     * Button to highlight. When it is set it decides the target, because determineTargets takes
     * menuToOpen from the screen entry of this button.
     */
    private String buttonToHighlight = "UNDEFINED_String";
    
    
    
    /**
     * CmdNavigateToMenu
     * navigates into the given MenuSet menu and highlights its main button
     *
     * @param menuSetToOpen - menuSetId of the menuSet to be opened
     */
    public MenuSetNavigationCommand(String menuSetToOpen) {
        // Menu and button stay unset, so determineTargets tries the manager's pending highlight,
        // then the title name, then the title id, and finally the set's main menu.
        super("CmdStartMenuSetNavigation");
        this.menuSetToOpen = menuSetToOpen;
        this.menuToOpen = "UNDEFINED_String";
        this.buttonToHighlight = "UNDEFINED_String";
    }
    
    //constructor for subclasses
    protected MenuSetNavigationCommand(String id, String menuSetToOpen, String menuToOpen, String buttonToHighlight ) {
        // Subclasses supply their own id and may preset menu and button. A preset button beats a
        // preset menu, since determineTargets then overwrites menuToOpen with the menu listed for
        // that button.
        super(id);
        this.menuSetToOpen = menuSetToOpen;
        this.menuToOpen =  menuToOpen;
        this.buttonToHighlight = buttonToHighlight;
    }
    
    
    
	// -----------------
	// - button events -
	// -----------------

    @Override
	public void onButtonDown(Activatable activatable, NavigationHandler navigationHandler, CompositeWidget parentMenu) {
        DebugLog
		   	.getInstance()
	       	.log(
	       		0, 
		       	new Exception(), 
		       	" >- started: executedFromBtnDown  " +
	       		" \n     "+this.toString()
			);
      // The handler's label becomes the start menu, and the closing chain and junction are
      // computed from it.
      this.currentMenuId = navigationHandler.getLabel();
      this.executeOtherCommandOrEvent();  
      DebugLog
		   	.getInstance()
	       	.log(
	       		0, 
		       	new Exception(), 
		       	" executedFromBtnDown  " +
	       		" \n     "+this.toString()+
	       		" \n >- finished"
       		 );    
	}

	@Override
	public void onButtonKeyUp(Activatable activatable, NavigationHandler navigationHandler, CompositeWidget parentMenu) {
        DebugLog
	   	.getInstance()
       	.log(
       		0, 
	       	new Exception(), 
	       	" >- started: executedFromBtnKeyUp  " +
       		" \n     "+this.toString()
		);
        // The up key runs the whole press path, including the label capture, wrapped in one more
        // pair of log lines.
        onButtonDown(activatable, navigationHandler, parentMenu); 
		DebugLog
		   	.getInstance()
	       	.log(
	       		0, 
		       	new Exception(), 
		       	" executedFromBtnKeyUp  " +
	       		" \n     "+this.toString()+
	       		" \n >- finished"
	            );             
	}
	
	@Override
	public void onButtonKeyDown(Activatable activatable, NavigationHandler navigationHandler, CompositeWidget parentMenu) {
        DebugLog
	   	.getInstance()
       	.log(
       		0, 
	       	new Exception(), 
	       	" >- started: executedFromBtnKeyDown  " +
       		" \n     "+this.toString()
		);
        // The down key is handled as a press too.
        onButtonDown(activatable, navigationHandler, parentMenu); 
		DebugLog
		   	.getInstance()
	       	.log(
	       		0, 
		       	new Exception(), 
		       	" executedFromBtnKeyDown  " +
	       		" \n     "+this.toString()+
	       		" \n >- finished"
	            );       
	}
	
	@Override
	public void onButtonKeyLeft(Activatable activatable, NavigationHandler navigationHandler, CompositeWidget parentMenu) {
        DebugLog
	   	.getInstance()
       	.log(
       		0, 
	       	new Exception(), 
	       	" >- started: executedFromBtnKeyLeft  " +
       		" \n     "+this.toString()
		);
        // The left key is handled as a press too.
        onButtonDown(activatable, navigationHandler, parentMenu);
		DebugLog
		   	.getInstance()
	       	.log(
	       		0, 
		       	new Exception(), 
		       	" executedFromBtnKeyLeft  " +
	       		" \n     "+this.toString()+
	       		" \n >- finished"
	            );      
	}
	
	@Override
	public void onButtonKeyRight(Activatable activatable, NavigationHandler navigationHandler, CompositeWidget parentMenu) {
        DebugLog
	   	.getInstance()
       	.log(
       		0, 
	       	new Exception(), 
	       	" >- started: executedFromBtnKeyRight  " +
       		" \n     "+this.toString()
		);
        // The right key is handled as a press too.
        onButtonDown(activatable, navigationHandler, parentMenu); 
		DebugLog
		   	.getInstance()
	       	.log(
	       		0, 
		       	new Exception(), 
		       	" executedFromBtnKeyRight  " +
	       		" \n     "+this.toString()+
	       		" \n >- finished"
	            );       
	}

	// ---------------
	// - init events -
	// ---------------
	@Override
	public void onMediaPresented() {
        DebugLog
	   	.getInstance()
       	.log(
       		0, 
	       	new Exception(), 
	       	" >- started: executedFromMediaPresentedEvent  " +
       		" \n     "+this.toString()
		);
        // No label is captured here, so on a fresh instance currentMenuId is still the sentinel
        // and the start menu comes from the visible and focused menu.
        this.executeOtherCommandOrEvent();    
		DebugLog
		   	.getInstance()
	       	.log(
	       		0, 
		       	new Exception(), 
		       	" executedFromMediaPresentedEvent  " +
	       		" \n     "+this.toString()+
	       		" \n >- finished"
	            );         
	}	
	
	@Override
	public void onStart() {
        DebugLog
       	.getInstance()
       	.log(
       		0, 
	       	new Exception(), 
	       	" >- started: executedFromStartEvent  " +
       		" \n     "+this.toString()
		);
        // Starting runs the full navigation at once, including the playlist start when the set's
        // title is not current.
        this.executeOtherCommandOrEvent();     
		DebugLog
	   	.getInstance()
       	.log(
       		0, 
	       	new Exception(), 
	       	" executedFromStartEvent  " +
       		" \n     "+this.toString()+
       		" \n >- finished"
            );         
	}
	

	// ------------------
	// - runtime events -
	// ------------------
	
	@Override
	public void onStopByRequest() {
        DebugLog
       	.getInstance()
       	.log(
       		0, 
	       	new Exception(), 
	       	" >- started: executedFromStopByRequestEvent  " +
       		" \n     "+this.toString()
		);
        // A stop request takes the same path as any other event and is not treated differently.
        this.executeOtherCommandOrEvent();     
		DebugLog
	   	.getInstance()
       	.log(
       		0, 
	       	new Exception(), 
	       	" executedFromStopByRequestEvent  " +
       		" \n     "+this.toString()+
       		" \n >- finished"
            );            	
	}

	@Override
	public void onEndOfMedia() {
        DebugLog
       	.getInstance()
       	.log(
       		0, 
	       	new Exception(), 
	       	" >- started: executedFromEndOfMediaEvent  " +
       		" \n     "+this.toString()
		);
        // At the end of media the check against the current title name again decides between
        // starting the entry playlist and opening the menus.
        this.executeOtherCommandOrEvent();     
		DebugLog
	   	.getInstance()
       	.log(
       		0, 
	       	new Exception(), 
	       	" executedFromEndOfMediaEvent  " +
       		" \n     "+this.toString()+
       		" \n >- finished"
            );            	
	}
	
	@Override
	public void onMediaTimePositionChanged() {
        DebugLog
       	.getInstance()
       	.log(
       		0, 
	       	new Exception(), 
	       	" >- started: executedFromMediaTimePositionChangedEvent  " +
       		" \n     "+this.toString()
		);
        // This runs on each time position change. Once the title matches, each call resets the
        // retry count and reshapes the menus, unless the loop indicator is set and a start menu is
        // known.
        this.executeOtherCommandOrEvent();     
		DebugLog
	   	.getInstance()
       	.log(
       		0, 
	       	new Exception(), 
	       	" executedFromMediaTimePositionChangedEvent  " +
       		" \n     "+this.toString()+
       		" \n >- finished"
            );            	
	}

	@Override
	public void onRateChange() {
        DebugLog
       	.getInstance()
       	.log(
       		0, 
	       	new Exception(), 
	       	" >- started: executedFromRateChangeEvent  " +
       		" \n     "+this.toString()
		);
        // A rate change is handled like every other event.
        this.executeOtherCommandOrEvent();     
		DebugLog
	   	.getInstance()
       	.log(
       		0, 
	       	new Exception(), 
	       	" executedFromRateChangeEvent  " +
       		" \n     "+this.toString()+
       		" \n >- finished"
            );            	
	}
	
	@Override
	public void undo() {
        DebugLog
       	.getInstance()
       	.log(
       		0, 
	       	new Exception(), 
	       	" >- started: executedFromMarkReachedEvent  " +
       		" \n     "+this.toString()
		);
        // Undo also performs the forward navigation; nothing is reversed, and its log lines use
        // the MarkReached label.
        this.executeOtherCommandOrEvent();     
		DebugLog
	   	.getInstance()
       	.log(
       		0, 
	       	new Exception(), 
	       	" executedFromMarkReachedEvent  " +
       		" \n     "+this.toString()+
       		" \n >- finished"
            );   		
	}
	
	@Override
	public void execute() {
        DebugLog
       	.getInstance()
       	.log(
       		0, 
	       	new Exception(), 
	       	" >- started: executedFromPlayItemReachedEvent  " +
       		" \n     "+this.toString()
		);
        // The generic execute entry point; its log lines carry the PlayItemReached label.
        this.executeOtherCommandOrEvent();     
		DebugLog
	   	.getInstance()
       	.log(
       		0, 
	       	new Exception(), 
	       	" executedFromPlayItemReachedEvent  " +
       		" \n     "+this.toString()+
       		" \n >- finished"
            );            	
	}
	
	@Override
	public void onSelectionComplete() {
        DebugLog
       	.getInstance()
       	.log(
       		0, 
	       	new Exception(), 
	       	" >- started: executedFromSelectionCompleteEvent  " +
       		" \n     "+this.toString()
		);
        // Selection completion is handled like every other event.
        this.executeOtherCommandOrEvent();     
		DebugLog
	   	.getInstance()
       	.log(
       		0, 
	       	new Exception(), 
	       	" executedFromSelectionCompleteEvent  " +
       		" \n     "+this.toString()+
       		" \n >- finished"
            );            	
	}
	
	
	// ---------------------
	// - utility commands -
	// ---------------------
	@Override
	public void onPreCommandToPlPlaybackStart() {
        DebugLog
       	.getInstance()
       	.log(
       		0, 
	       	new Exception(), 
	       	" >- started: executedAsPreCommandToPlPlaybackStart  " +
       		" \n     "+this.toString()
		);
        // Used before a playlist starts; this may itself start the menu set's entry playlist when
        // the title is not current.
        this.executeOtherCommandOrEvent();     
		DebugLog
	   	.getInstance()
       	.log(
       		0, 
	       	new Exception(), 
	       	" executedAsPreCommandToPlPlaybackStart  " +
       		" \n     "+this.toString()+
       		" \n >- finished"
            );            	
	}

	@Override
	public void onPopUpPressedInPl() {
        DebugLog
       	.getInstance()
       	.log(
       		0, 
	       	new Exception(), 
	       	" >- started: executedFromPopUpPressedInPl  " +
       		" \n     "+this.toString()
		);
        // A pop-up press during playback goes through the same path, with the start menu taken
        // from the focused menu when none is known.
        this.executeOtherCommandOrEvent();     
		DebugLog
	   	.getInstance()
       	.log(
       		0, 
	       	new Exception(), 
	       	" executedFromPopUpPressedInPl  " +
       		" \n     "+this.toString()+
       		" \n >- finished"
            );            	
	}	
	
	/**
	 * Shared by all instances: it counts consecutive attempts to start the entry playlist of
	 * attemptedMenuSet while that set's title is not current.
	 */
	private static int attemptCount = 0;
	/**
	 * The menu set the counter belongs to; a request for a different set restarts the count at
	 * zero.
	 */
	private static String attemptedMenuSet = null;
	
	/**
	 * Either starts the target set's playlist or, when its title is current, reshapes the visible
	 * menus so the target menu ends up shown on top of its parent chain.
	 */
	public void executeOtherCommandOrEvent() {
        DebugLog
       	.getInstance()
       	.log(
       		0, 
	       	new Exception(), 
	       	" >- started: executedFromOtherCommandOrOtherEvent  " +
       		" \n     "+this.toString()
		);
       
        // This must run first, because the chain built below comes from menuToOpen, which
        // determineTargets may fill or replace.
        determineTargets(this.menuSetToOpen);       
        // A title name different from the menu set id means the set is not loaded, and menus are
        // only touched once it is.
        if( !BlurayMenuManager.getCurrentTitleName().equals(this.menuSetToOpen) ) { 
            if( !this.menuSetToOpen.equals(attemptedMenuSet) ) {
                // the attempts count for one menu set only
                attemptedMenuSet = this.menuSetToOpen;
                attemptCount = 0;
            }
        	// Example: a request for set A while another title is current sets attemptedMenuSet to
        	// A and the count to 1, and the playlist starts. If the next call still finds A not
        	// current, the count becomes 2 and only an error is logged, as on every later call
        	// until the title matches or another set is requested.
        	attemptCount++;
            if(attemptCount<2) {
                // menu set not loaded yet: start its playlist, only once in a row
                new PlayPlCommand(
                    PlaybackConfig.menuSet.getEntryPlaylist(this.menuSetToOpen)
                ).onOtherCommandOrOtherEvent();  
                
            } else {
                // The entry is logged at level 2. No exception is thrown, and the call ends after
                // the closing log line.
                DebugLog
                   	.getInstance()
                   	.log(
                   		2, 
        		       	new Exception(), 
        		       	" >>ERROR<<  -> Attempting to load "+this.menuSetToOpen+" failed"
        	        ); 
            }
        } else {
            // The title has been reached, so the next time a set is not current its first attempt
            // starts its playlist again.
            attemptCount = 0;
            int i;
    
            //>> get chain in open order
            String[] menusChainInOpenOrderToOpen  = BlurayMenuManager.getInstance().getMenusChainInOpenOrder(this.menuToOpen);   
    
            // Index in the open-order chain of the first menu still to be shown. It stays 0 when
            // no start menu is known, so then every menu in the chain is shown.
            int j = 0;
            //>> close menu/menus or just refresh the first one
            if( this.currentMenuId==null || this.currentMenuId.equals("UNDEFINED_String") ) {
                // Events other than button presses leave the start unknown, so the menu that is
                // visible and focused now is used instead.
                this.currentMenuId = BlurayMenuManager.getCurrentVisibleAndFocusedMenuId();      
                DebugLog
                   	.getInstance()
                   	.log(
                   		0, 
        		       	new Exception(), 
        		       	" - - -> in Strating menuSetNavigation -> currentVisibleAndFocusedMenuId: "+this.currentMenuId
        	        );            	
            }
    
            // With the loop indicator set and a known start menu, no menu is opened or closed; the
            // indicator is still cleared below.
            if( !BlurayMenuManager.isLoopIndicator() || this.currentMenuId.equals("UNDEFINED_String") ) {
                // Only a known start menu has a closing chain to compare with the target chain.
                if ( this.currentMenuId!=null && !this.currentMenuId.equals("UNDEFINED_String")) {
                    //>> get chain in closing order 
                    String[] currentMenusChainInClosingOrder = BlurayMenuManager.getInstance().getMenusChainInClosingOrder(this.currentMenuId);
                    // The junction is the menu shared by the start menu's closing chain and the
                    // target's open chain.
                    String junctionMenuId = BlurayMenuManager.getInstance().getMenusChangeTreeJunctionPointMenuId(currentMenusChainInClosingOrder, menusChainInOpenOrderToOpen );
                    j = BlurayMenuManager.getInstance().getMenusChangeTreeJunctionPointMenuIndex(currentMenusChainInClosingOrder, menusChainInOpenOrderToOpen );
                    // Example: target chain [M, S1, S2] with the junction index 1 gives j = 2, so
                    // S2 is the next menu, the loop below shows nothing and S2 is opened last.
                    j++;
        
                    // Menus opened below the junction are closed first; when the start menu is the
                    // junction itself, nothing needs closing.
                    if(!junctionMenuId.equals(this.currentMenuId)) { 
                        new CloseOpenMenusCommand(junctionMenuId).executeOtherCommandOrEvent();
                    }	             
                    // When the junction is the last chain entry, j equals the chain length and
                    // nothing is set up on the junction menu.
                    if( j < menusChainInOpenOrderToOpen.length ) {
                        String nextMenuId = menusChainInOpenOrderToOpen[j]; 
                        MenuManager nxtMenu =   PlaybackConfig.findMenu( nextMenuId );
                        MenuManager junctionMenuManager = PlaybackConfig.findMenu( junctionMenuId );   	                                                                            
                        // Only a submenu has a parent button on the junction menu to focus.
                        if( nxtMenu instanceof SubMenuManager) {   
                            String subMenuButtonId = ((SubMenuManager)nxtMenu).getParentButtonId( nextMenuId);
                            StdMenu junctionMenu = (StdMenu)SceneManager.getInstance().getScene(junctionMenuId);
                            List menusListOnPage = junctionMenuManager.getAllPageItems( junctionMenuId );
                            // Every push image button listed for the junction's page is set to
                            // state 1 before the button leading to the submenu gets focus.
                            for(i=0; i< menusListOnPage.size(); i++) {
                                Widget widget =  junctionMenu.findChild( (String) menusListOnPage.get(i) );
                                if(widget instanceof PushImageButton) {
                                    ((PushImageButton)widget).setState( 1 );
                                }
                            }
                            junctionMenu.setFocusedButton( subMenuButtonId ); 
                            // Submenu focus follows whether the submenu keeps its parent menu
                            // visible.
                            junctionMenu.setSubMenuFocus(((SubMenuManager)nxtMenu).isParentMenuVisible( nextMenuId )  );
                        }
                    }         
                }
                 //>> close rest - potentially the last one not needed but already opened
                for(i=j; i< (menusChainInOpenOrderToOpen.length-1); i++) {   
                    // Shows each intermediate menu as a parent. i runs from j to the second to
                    // last entry, and each menu focuses the button that leads to the following
                    // menu, or the sentinel when that menu is not a submenu.
                    StdMenu closeMenu = (StdMenu)SceneManager.getInstance().getScene(menusChainInOpenOrderToOpen[i]);
                    String buttonToFocusOnNextMenuClose = null;
                    MenuManager nxtMenu =   PlaybackConfig.findMenu( menusChainInOpenOrderToOpen[i+1] );
                    if(nxtMenu instanceof SubMenuManager) { 
                        buttonToFocusOnNextMenuClose = ((SubMenuManager)nxtMenu).getParentButtonId( menusChainInOpenOrderToOpen[i+1] );
                    } else {
                        buttonToFocusOnNextMenuClose = "UNDEFINED_String";
                    }

                    closeMenu.setFocusedButton( buttonToFocusOnNextMenuClose );  	                                 	                                 	  
                    closeMenu.show();
                    // The handler is deselected after show, then submenu focus is switched on for
                    // this parent.
                    closeMenu.getHandler().deselect();
                    closeMenu.setSubMenuFocus(true);
                }

                 //>> open the last one - the final one
                StdMenu next = (StdMenu)SceneManager.getInstance().getScene(menusChainInOpenOrderToOpen[ menusChainInOpenOrderToOpen.length-1 ]);
                // The last chain entry is the target: its selection is restored before it is
                // shown, and it is not shown as a parent.
                next.restoreSelection();
                next.show();
                next.setVisibleAsParent(false);
                next.refreshActionedStates(true);

                // Clearing the pending highlight and the title values keeps a later
                // determineTargets call from picking them up again.
                BlurayMenuManager.setNextBtnHighlight("UNDEFINED_String");

                BlurayMenuManager.setTitleId("UNDEFINED_String");
                BlurayMenuManager.setTitleName("UNDEFINED_String");
            }
            // This is cleared whenever the title matches, so the loop indicator blocks at most one
            // navigation that gets this far.
            BlurayMenuManager.setLoopIndicator( false ); 
        }
		DebugLog
		   	.getInstance()
	       	.log(
	       		0, 
		       	new Exception(), 
		       	" executedFromOtherCommandOrOtherEvent  " +
	       		" \n     "+this.toString()+
	       		" \n >- finished"
	            );      	                	
	}



	/**
	 * Determines the menu to open and the button to highlight in the given menu set.
	 */
	protected void determineTargets(String menuSetId) {					        
		 // The fallbacks run only when neither button nor menu was given: first the pending
		 // highlight from BlurayMenuManager, then the title name, then the title id.
		 if( (buttonToHighlight==null || buttonToHighlight.equals("UNDEFINED_String")) 
	    		 && (menuToOpen==null || menuToOpen.equals("UNDEFINED_String")) ) {
	         buttonToHighlight = BlurayMenuManager.getNextBtnHighlightOnMenuOpen();
	         if(buttonToHighlight==null || buttonToHighlight.equals("UNDEFINED_String")) {
	        	 buttonToHighlight = BlurayMenuManager.getTitleName();
					if( buttonToHighlight==null || buttonToHighlight.equals("UNDEFINED_String") ) {
						buttonToHighlight = BlurayMenuManager.getTitleId();
						// the button must be known, otherwise the default button is used
						if( !PlaybackConfig.screen.containsButton(buttonToHighlight)) {
							// A title id that the screen config does not list as a button is
							// dropped, so the else branch below opens the set's default menu.
							buttonToHighlight = null;
						}
					}
				}
	         } 
		 
	         // A usable button always decides the menu: menuToOpen is overwritten with the screen
	         // entry that holds this button, even if a menu was preset.
	         if(buttonToHighlight!=null && !buttonToHighlight.equals("UNDEFINED_String")) {
	        	 
	        	 menuToOpen = PlaybackConfig.screen.getMenu(buttonToHighlight); //menu Id 
	        	 // If that menu belongs to another set, the set's default menu is opened instead.
	        	 // buttonToHighlight keeps its value but is not registered as the next highlight.
	        	 if( !PlaybackConfig.findMenu( menuToOpen ).getMenuSetId(menuToOpen).equals(menuSetId) ) {
	        		 menuToOpen = this.defaultMenuOf(menuSetId);
		        	 DebugLog
				    	.getInstance()
				    	.log(
				    		2, 
				    		new Exception(), 
							" >>DOUBLECHECK<<  - to highlight Button: "+buttonToHighlight+
							" is not a Button of MenuSet: "+menuSetId+
							" \n in CMD: "+this.toString()+
							" \n  - so Deafault Button in Deafault Menu of Menuset will be highlighted instead"
						);
	        	 }	
	        	 else {
	        		 // The button is registered only when its menu is in the requested set, and
	        		 // executeOtherCommandOrEvent clears it again after showing the menu.
	        		 BlurayMenuManager.setNextBtnHighlight( buttonToHighlight );
	        	 }
	         }    	         
	         
	         else {
	        	 
	        	 // With a given menu and no usable button, an unset menu set is taken from that
	        	 // menu's own set, so when both were unset the membership check below passes.
	        	 if(menuToOpen!=null && !menuToOpen.equals("UNDEFINED_String")) {
	        		 if(this.menuSetToOpen==null || this.menuSetToOpen.equals("UNDEFINED_String")) {
	        			 this.menuSetToOpen = PlaybackConfig.findMenu( menuToOpen ).getMenuSetId(menuToOpen);		        	 
	        		 }
	        		 if(menuSetId==null || menuSetId.equals("UNDEFINED_String")) {
	        			 menuSetId = this.menuSetToOpen; 
	        		 }			        	 
	        		 
	        		 if( !PlaybackConfig.findMenu( menuToOpen ).getMenuSetId(menuToOpen).equals(menuSetId) ) {
		        		 menuToOpen = this.defaultMenuOf(menuSetId);
			        	 DebugLog
					    	.getInstance()
					    	.log(
					    		2, 
					    		new Exception(), 
								" >>DOUBLECHECK<<  - to open menu: "+menuToOpen+
								" is not a menu of MenuSet: "+menuSetId+
								" \n in CMD: "+this.toString()+
								" \n  - so Deafault Menu of Menuset will be opened instead"
							);
		        	 }
	        	 }
	        	 
	        	 else {
	        		 // With nothing to go on, menuToOpen stays unset and only an error is logged.
	        		 if(menuSetId ==null || menuSetId.equals("UNDEFINED_String")) {
	        			 DebugLog
						    	.getInstance()
						    	.log(
						    		2, 
						    		new Exception(), 
									" >>ERROR<<  - to open menu - neither btnToHighlight, MenuToOpen nor MenuSetToOpen is specified");	        				 		        			 
	        		 }
	        		 else {
	        			 // With no menu and no usable button, the set's main menu is opened.
	        			 menuToOpen = this.defaultMenuOf(menuSetId);
	        		 }
	        	 }
	         }
	         
	         DebugLog
	 	    	.getInstance()
	 	    	.log(
	 	    		0, 
	 	    		new Exception(), 
	 				"-> determineToOpenMenuAndToHighlightButton() - "+
	 				"finallyToReachMenu " + menuToOpen + 
	 				"\n->                                           - finallyToHighlightBtn " + buttonToHighlight);	   
		
	}

	/**
	 * @param menuSetId
	 * @return - the default menu in the MenuSet -
	 */
	protected String defaultMenuOf(String menuSetId) {
		 // Every fallback in determineTargets goes through here, so a subclass can override this
		 // to choose another default than the set's main menu.
		 return PlaybackConfig.menuSet.getMainMenu(menuSetId);
	}
    	    

		/**
		 * Adds a fixed description to the base text; the references in it are plain text only.
		 */
		public String toString(){
			return super.toString() + (
			" \n     *         * CmdNavigateToMenu" +
			" \n     *         * navigates into the givenMenuSet menu (or main menu of the menuset if no menu or highlight given) and highlights the button in the Menu as per set values in {@link StdApplicationManager} "+
			" \n     *         * ({@link StdApplicationManager#lastExecutedButton} , {@link StdApplicationManager#nextBtnHighlightOnMenuOpen} " +
			" \n     *         * or to the first visible and not grayed button of the mainmenu of the menuset, when StdApplicationManager values are undefined or null" +
			" \n "
			);
		}
		
		/**
		 * Appends the given text to the base class text, leaving out this class's own description.
		 */
		protected String appendToString(String s){
			return super.toString()+
			s;
			}
}
