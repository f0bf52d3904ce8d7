/*
 * Closes a chain of open menus in the order BlurayMenuManager reports for an origin menu,
 * optionally stopping at a destination menu and giving focus back to the menu left open. Button
 * events take the origin from the menu that owns the pressed button through onButtonDown, while
 * the other playback and lifecycle events take it from the currently visible and focused menu
 * through executeOtherCommandOrEvent. Both paths store the origin in originMenuId and call
 * closeMenusInOrder. That method walks the chain and either hides each menu directly or hands it
 * to NormalStandardBehavior, depending on whether the menu is active and was reached through a
 * visible parent. The closeToMain flag set at construction is passed to hidden menus through
 * setSubmenuOpen and, when no destination is set, decides whether the full-HD region is cleared
 * after the last menu.
 */
package com.dornerel.command;

import com.dornerel.animation.behavior.NormalStandardBehavior;
import com.dornerel.bluray.PlayerConstants;
import com.dornerel.config.PlaybackConfig;
import com.dornerel.menu.MenuManager;
import com.dornerel.menu.StdMenu;
import com.dornerel.menu.sub.SubMenuManager;
import com.dornerel.app.menu.BlurayMenuManager;
import com.dornerel.media.Activatable;
import com.dornerel.media.CompositeWidget;
import com.dornerel.media.DebugLog;
import com.dornerel.media.NavigationHandler;
import com.dornerel.media.SceneManager;
import com.dornerel.media.SceneRenderer;

/**
 * Subclasses use the protected constructor to give their own command name and a destination menu,
 * and describeWith to replace the description text that toString prints.
 */
public class CloseAllOpenMenusCommand extends AbstractCommand {


	/** The origin menu id. */
	protected String originMenuId = null;

	/** The destination menu id. */
	protected String destinationMenuId = null;

	/** Passed on to the closed menus; when set, the screen is cleared after the last menu of the chain is closed. */
	protected boolean closeToMain = false;


	/**
	 * Constructor
	 */
	public CloseAllOpenMenusCommand(boolean closeToMainMenu) {
		super("CmdCloseAllOpenMenus");
		this.closeToMain = closeToMainMenu; 
	}
		
	
	public CloseAllOpenMenusCommand(){
		super("CmdCloseAllOpenMenus");
		// Same as passing false: hidden menus receive false through setSubmenuOpen and the screen
		// is not cleared after the last menu closes.
		this.closeToMain = false;
		
	}
	

	/**
	 * Constructor
	 */
	protected CloseAllOpenMenusCommand(final String commandName, final String optionalDestinationMenuId ) {
		// closeToMain keeps its default false here unless a subclass sets the protected field
		// itself.
		super(commandName);
		this.destinationMenuId = optionalDestinationMenuId;
	}
	

	/**
	 * When a button is activated, notify by the widget. *   
	 */
	public void onButtonDown(Activatable activatable, NavigationHandler navigationHandler, CompositeWidget sourceWidget) {
		DebugLog.getInstance().log(0, new Exception(), " >- started: executedFromBtnDown   "+"\n     "+this.toString());
		// The origin is looked up from the label of the pressed button in the screen
		// configuration, so the chain starts at the menu that owns that button rather than at
		// whichever menu has focus.
		this.originMenuId = PlaybackConfig.screen.getMenu(activatable.getLabel());
		  closeMenusInOrder(originMenuId,destinationMenuId);
		DebugLog.getInstance().log( 0, new Exception(), "executedFromBtnDown   "+"\n     "+this.toString() + " \n >- finished");
	}


	/**
	 * When a button is activated, notify by the widget. *   
	 */
	public void onButtonKeyUp(Activatable activatable, NavigationHandler navigationHandler, CompositeWidget sourceWidget) {
		DebugLog.getInstance().log(0, new Exception(), " >- started: executedFromBtnKeyUp   "+"\n     "+this.toString());
		// All four arrow-key handlers delegate to onButtonDown, so key up, down, left and right
		// behave exactly like a button press and ignore the navigation handler and widget.
		onButtonDown(  activatable,  navigationHandler, sourceWidget) ;
		DebugLog.getInstance().log( 0, new Exception(), "executedFromBtnKeyUp   "+"\n     "+this.toString() + " \n >- finished");

	}


	/** 
	 * When a button is activated, notify by the widget.
	 */
	public void onButtonKeyDown(Activatable activatable, NavigationHandler navigationHandler, CompositeWidget sourceWidget) {
		DebugLog.getInstance().log(0, new Exception(), " >- started: executedFromBtnKeyDown   "+"\n     "+this.toString());
		onButtonDown(  activatable,  navigationHandler, sourceWidget) ;
		DebugLog.getInstance().log( 0, new Exception(), "executedFromBtnKeyDown   "+"\n     "+this.toString() + " \n >- finished");

	}


	/** 
	 * When a button is activated, notify by the widget.
	 */
	public void onButtonKeyLeft(Activatable activatable, NavigationHandler navigationHandler, CompositeWidget sourceWidget) {
		DebugLog.getInstance().log(0, new Exception(), " >- started: executedFromBtnKeyLeft   "+"\n     "+this.toString());
		onButtonDown(  activatable,  navigationHandler, sourceWidget) ;
		DebugLog.getInstance().log( 0, new Exception(), "executedFromBtnKeyLeft   "+"\n     "+this.toString() + " \n >- finished");

	}


	/**
	 * When a button is activated, notify by the widget.
	 */
	public void onButtonKeyRight(Activatable activatable, NavigationHandler navigationHandler, CompositeWidget sourceWidget) {
		DebugLog.getInstance().log(0, new Exception(), " >- started: executedFromBtnKeyRight   "+"\n     "+this.toString());
		onButtonDown(  activatable,  navigationHandler, sourceWidget) ;
		DebugLog.getInstance().log( 0, new Exception(), "executedFromBtnKeyRight   "+"\n     "+this.toString() + " \n >- finished");

	}

	
	public void onMediaPresented() {
		DebugLog.getInstance().log(0, new Exception(), " >- started: executedFromMediaPresentedEvent   "+"\n     "+this.toString());
		// Events that carry no button cannot name a menu, so they fall back to the focused menu
		// through executeOtherCommandOrEvent.
		executeOtherCommandOrEvent();
		DebugLog.getInstance().log( 0, new Exception(), "executedFromMediaPresentedEvent   "+"\n     "+this.toString() + " \n >- finished");

	}	


	public void onStart() {
		DebugLog.getInstance().log(0, new Exception(), " >- started: executedFromStartEvent   "+"\n     "+this.toString());
		executeOtherCommandOrEvent();
		DebugLog.getInstance().log( 0, new Exception(), "executedFromStartEvent   "+"\n     "+this.toString() + " \n >- finished");

	}	


	@Override
	public void onStopByRequest() {
		DebugLog.getInstance().log(0, new Exception(), " >- started: executedFromStopByRequestEvent   "+"\n     "+this.toString());
		executeOtherCommandOrEvent();
		DebugLog.getInstance().log( 0, new Exception(), "executedFromStopByRequestEvent   "+"\n     "+this.toString() + " \n >- finished");
	}


	public void onEndOfMedia() {
		DebugLog.getInstance().log(0, new Exception(), " >- started: executedFromEndOfMediaEvent   "+"\n     "+this.toString());
		executeOtherCommandOrEvent();
		DebugLog.getInstance().log( 0, new Exception(), "executedFromEndOfMediaEvent   "+"\n     "+this.toString() + " \n >- finished");

	}	


	public void onMediaTimePositionChanged() {
		DebugLog.getInstance().log(0, new Exception(), " >- started: executedFromMediaTimePositionChangedEvent   "+"\n     "+this.toString());
		executeOtherCommandOrEvent();
		DebugLog.getInstance().log( 0, new Exception(), "executedFromMediaTimePositionChangedEvent   "+"\n     "+this.toString() + " \n >- finished");

	}	


	public void onRateChange() {
		DebugLog.getInstance().log(0, new Exception(), " >- started: executedFromRateChangeEvent   "+"\n     "+this.toString());
		executeOtherCommandOrEvent();
		DebugLog.getInstance().log( 0, new Exception(), "executedFromRateChangeEvent   "+"\n     "+this.toString() + " \n >- finished");

	}	


	public void undo() {
		DebugLog.getInstance().log(0, new Exception(), " >- started: executedFromMarkReachedEvent   "+"\n     "+this.toString());
		// undo does not reopen anything; like the other non-button events it closes menus starting
		// from the focused menu.
		executeOtherCommandOrEvent();
		DebugLog.getInstance().log( 0, new Exception(), "executedFromMarkReachedEvent   "+"\n     "+this.toString() + " \n >- finished");

	}	


	/**
	 * When chapter or video length reached, notify by the playlist or engine.
	 */
	public void execute() {
		DebugLog.getInstance().log(0, new Exception(), " >- started: executedFromPlayItemReachedEvent   "+"\n     "+this.toString());
		executeOtherCommandOrEvent();
		DebugLog.getInstance().log( 0, new Exception(), "executedFromPlayItemReachedEvent   "+"\n     "+this.toString() + " \n >- finished");
	}

	
	public void onSelectionComplete() {
		DebugLog.getInstance().log(0, new Exception(), " >- started: executedFromSelectionCompleteEvent   "+"\n     "+this.toString());
		executeOtherCommandOrEvent() ;
		DebugLog.getInstance().log( 0, new Exception(), "executedFromSelectionCompleteEvent   "+"\n     "+this.toString() + " \n >- finished");
	}	


	/**
	 *	(non-Javadoc)
	 * @see com.dornerel.command.AbstractCommand#onPreCommandToPlPlaybackStart()
	 */
	@Override
	public void onPreCommandToPlPlaybackStart() {
		DebugLog.getInstance().log(0, new Exception(), " >- started: executedAsPreCommandToPlPlaybackStart   "+"\n     "+this.toString());
		executeOtherCommandOrEvent();
		DebugLog.getInstance().log( 0, new Exception(), "executedAsPreCommandToPlPlaybackStart   "+"\n     "+this.toString() + " \n >- finished");
	}


	@Override
	public void onPopUpPressedInPl() {
		DebugLog.getInstance().log(0, new Exception(), " >- started: executedFromPopUpPressedInPl   "+"\n     "+this.toString());
		executeOtherCommandOrEvent();
		DebugLog.getInstance().log( 0, new Exception(), "executedFromPopUpPressedInPl   "+"\n     "+this.toString() + " \n >- finished");
	}



	/**
	 * Closes the menus starting from the currently visible and focused menu, if there is one.
	 */
	public void executeOtherCommandOrEvent(){
		DebugLog.getInstance().log(0, new Exception(), " >- started: executedFromOtherCommandOrOtherEvent   "+"\n     "+this.toString());
		// A null id or the "UNDEFINED_String" marker means no menu is both visible and focused,
		// and the command then closes nothing and leaves originMenuId unchanged.
		String currentMenuIdFocused =BlurayMenuManager.getCurrentVisibleAndFocusedMenuId();
		if(currentMenuIdFocused!=null && !(currentMenuIdFocused.equals("UNDEFINED_String"))){
			// Stored so that toString and the finish log line report the menu this run started
			// from.
			originMenuId = currentMenuIdFocused;
			closeMenusInOrder(originMenuId,destinationMenuId);
		}
		DebugLog.getInstance().log( 0, new Exception(), "executedFromOtherCommandOrOtherEvent   "+"\n     "+this.toString() + " \n >- finished");
	}



	/**
	 * Closes the menus of the closing chain of the origin menu, down to the destination menu if one is given.
	 */
	protected void closeMenusInOrder(String originMenuId, String destinationMenuId){
		DebugLog.getInstance().log(0, new Exception(), "      >- started: closeMenusInOrder:  "+"\n                 originMenuId: " +originMenuId + 
				"\n                 destinationMenuId: "+destinationMenuId);
		// True while the menu about to be closed was reached through a visible parent; only then
		// is an active menu hidden directly and its parent refocused. It starts true so the first
		// menu of the chain can be hidden directly.
		boolean nextMenuToBeClosedVisbleAsParentMenu = true;
		// For each index a, the entry at a+1 is treated as the parent of the entry at a, so the
		// walk goes from the inner menu outward.
		String[] menuClosingChainOrder = BlurayMenuManager.getInstance().getMenusChainInClosingOrder(originMenuId);
		MenuManager menuMeneger = null;
		StdMenu currentMenuToClose = null;
		StdMenu parentMenuThatNeedsFocus = null;



		// With a destination, the walk must stop at it, so the destination is first checked to be
		// on the chain.
		if(destinationMenuId!=null && !(destinationMenuId.equals("UNDEFINED_String"))){

			DebugLog.getInstance().log(0, new Exception(),"      - - - - - : closeMenusInOrder - destinationMenu specified: "+destinationMenuId);

			boolean destinationMenuExists = false;
			for(int a=0; a< menuClosingChainOrder.length; a++){
				if(menuClosingChainOrder[a].equals(destinationMenuId)) {
					destinationMenuExists = true;
					// Setting a to the length ends the loop at the first match, in place of a
					// break.
					a=menuClosingChainOrder.length;
				}
			}


			if(destinationMenuExists){
				DebugLog.getInstance().log(0, new Exception(),"      - - - - - : closeMenusInOrder - destinationMenu exists in closingChainOrder from originMenu: "+originMenuId);

				// Worked example, with chain [C, B, A] and destination B: at a=0 C is closed and B
				// is refocused; at a=1 B equals the destination and the walk ends, leaving B and A
				// open.
				for(int a=0; a< menuClosingChainOrder.length; a++){
					menuMeneger = PlaybackConfig.findMenu(menuClosingChainOrder[a]);
					currentMenuToClose = (StdMenu) SceneManager.getInstance().getScene(menuClosingChainOrder[a]);
					// The last entry has no parent, so nothing can be refocused after it closes.
					if(a<menuClosingChainOrder.length-1){
						parentMenuThatNeedsFocus =(StdMenu) SceneManager.getInstance().getScene(menuClosingChainOrder[a+1]);
						DebugLog.getInstance().log(0, new Exception(),"      - - - - - : closeMenusInOrder - parentMenuThatNeedsFocus: "+parentMenuThatNeedsFocus.getLabel());

					}else{
						parentMenuThatNeedsFocus = null;         
						DebugLog.getInstance().log(0, new Exception(),"      - - - - - : closeMenusInOrder - parentMenuThatNeedsFocus NOT avaliable cause already last in chain");

					}

					// Reaching the destination ends the walk without closing the destination
					// itself.
					if(!menuClosingChainOrder[a].equals(destinationMenuId)){

						if(currentMenuToClose.isActive() && nextMenuToBeClosedVisbleAsParentMenu){
							DebugLog.getInstance().log(0, new Exception(),"      - - - - - : closeMenusInOrder - now closing: "+currentMenuToClose.getLabel());

							// setSubmenuOpen is called before hide so the menu already holds the
							// closeToMain value when it is hidden.
							currentMenuToClose.setSubmenuOpen(closeToMain);  
							currentMenuToClose.hide();
						}else{
							DebugLog.getInstance().log(0, new Exception(),"      - - - - - : closeMenusInOrder - now closing: "+currentMenuToClose.getLabel() + " with BvrNormalStandard().executedOnMenuClose()");

							new NormalStandardBehavior().closeMenu(currentMenuToClose);
						}


						// The flag is recomputed for every menu: a SubMenuManager reports whether
						// this menu's parent is visible, and any other manager sets it false, so
						// the parent is not refocused by the first test and the next menu goes
						// through NormalStandardBehavior.
						if(menuMeneger instanceof SubMenuManager){
							nextMenuToBeClosedVisbleAsParentMenu = ((SubMenuManager)menuMeneger).isParentMenuVisible(menuClosingChainOrder[a]);
							DebugLog.getInstance().log(0, new Exception(),"      - - - - - : closeMenusInOrder - nextMenuToBeClosedVisbleAsParentMenu: "+nextMenuToBeClosedVisbleAsParentMenu);

						}else{
							DebugLog.getInstance().log(0, new Exception(),"      - - - - - : closeMenusInOrder - nextMenuToBeClosedVisbleAsParentMenu: "+nextMenuToBeClosedVisbleAsParentMenu+" - cause current menu already is a mainMenu");
							nextMenuToBeClosedVisbleAsParentMenu =false;

						}

						// The parent is refocused when it is active and reached as visible.
						// Failing that, it is still refocused if it is the destination, and the
						// walk stops there because the destination is not to be closed.
						if(parentMenuThatNeedsFocus!=null && parentMenuThatNeedsFocus.isActive() && nextMenuToBeClosedVisbleAsParentMenu){
							DebugLog.getInstance().log(0, new Exception(),"      - - - - - : closeMenusInOrder - reRequestFocusFromSubmenuClose  for parentMenuThatNeedsFocus: "+parentMenuThatNeedsFocus.getLabel());

							parentMenuThatNeedsFocus.refocusAfterSubmenuClose();
						}else if(parentMenuThatNeedsFocus!=null && parentMenuThatNeedsFocus.getLabel().equals(destinationMenuId)){
							DebugLog.getInstance().log(0, new Exception(),"      - - - - - : closeMenusInOrder - reRequestFocusFromSubmenuClose  for parentMenuThatNeedsFocus: "+parentMenuThatNeedsFocus.getLabel() +" cause it is the destinationMenu");

							a=menuClosingChainOrder.length;
							parentMenuThatNeedsFocus.refocusAfterSubmenuClose();
						}
					}else{
						a=menuClosingChainOrder.length;
					}
				}

			}else{
				DebugLog.getInstance().log(0, new Exception(),"      - - - - - : closeMenusInOrder - destinationMenu DOES NOT exsist in closingChainOrder from originMenu: "+originMenuId);

				// When the destination is not on the chain, no menu is closed. The destination is
				// only refocused if its scene exists and is active, since the visibility flag is
				// still true at this point.
				parentMenuThatNeedsFocus = (StdMenu) SceneManager.getInstance().getScene(destinationMenuId);
				if(parentMenuThatNeedsFocus!=null && parentMenuThatNeedsFocus.isActive() && nextMenuToBeClosedVisbleAsParentMenu){
					DebugLog.getInstance().log(0, new Exception(),"      - - - - - : closeMenusInOrder - reRequestFocusFromSubmenuClose  for parentMenuThatNeedsFocus: "+parentMenuThatNeedsFocus.getLabel());

					parentMenuThatNeedsFocus.refocusAfterSubmenuClose();
				}
				// Logged at level 1 rather than 0, together with the whole chain, so the reason
				// the destination was not reached can be seen.
				DebugLog.getInstance().log(1, new Exception(),
						" >>MAJOR_INFO<<  >- the destination menu to reach in close process: "+destinationMenuId+" - does not exist in the closing chain of the originMenu: "+originMenuId + 
						"\n  -- might be that menu is not visible as parent menu"+
						"\n  -- MenuClosingChain: "+ java.util.Arrays.asList(menuClosingChainOrder));

			}

		}else {

			DebugLog.getInstance().log(0, new Exception(),"      - - - - - : closeMenusInOrder - no destinationMenu specified  ");


			// Without a destination, every entry except the last is closed in this loop, and the
			// last one is closed after it because only that last close may clear the screen.
			for(int a=0; a< menuClosingChainOrder.length-1; a++){
				
					menuMeneger = PlaybackConfig.findMenu(menuClosingChainOrder[a]);
					currentMenuToClose = (StdMenu) SceneManager.getInstance().getScene(menuClosingChainOrder[a]);
					parentMenuThatNeedsFocus =(StdMenu) SceneManager.getInstance().getScene(menuClosingChainOrder[a+1]);


					if(currentMenuToClose.isActive() && nextMenuToBeClosedVisbleAsParentMenu){
						currentMenuToClose.setSubmenuOpen(closeToMain);  
						currentMenuToClose.hide();

					}else{
						new NormalStandardBehavior().closeMenu(currentMenuToClose);
					}

					if(menuMeneger instanceof SubMenuManager){
						nextMenuToBeClosedVisbleAsParentMenu = ((SubMenuManager)menuMeneger).isParentMenuVisible(menuClosingChainOrder[a]);

					}else{
						nextMenuToBeClosedVisbleAsParentMenu =false;
					}

					// Unlike the destination branch, the parent also receives closeToMain through
					// setSubmenuOpen before it is refocused.
					if(parentMenuThatNeedsFocus.isActive() && nextMenuToBeClosedVisbleAsParentMenu){
						parentMenuThatNeedsFocus.setSubmenuOpen(closeToMain);  
						parentMenuThatNeedsFocus.refocusAfterSubmenuClose();

					}
				
			}
		
			
			// The last entry is read at index length-1 outside the loop, so the chain must hold at
			// least one id; with exactly one id the loop does not run and the flag is still true.
			currentMenuToClose = (StdMenu) SceneManager.getInstance().getScene(menuClosingChainOrder[menuClosingChainOrder.length-1]);

			if(currentMenuToClose.isActive() && nextMenuToBeClosedVisbleAsParentMenu){
				currentMenuToClose.setSubmenuOpen(closeToMain);  
				currentMenuToClose.hide();
                // The full-HD region is cleared only when the last menu was hidden directly and
                // closeToMain is set; the NormalStandardBehavior branch never clears it here.
                if(closeToMain){
					SceneRenderer.getInstance().clearRegion(PlayerConstants.fullHdRectangle);
				}

			}else{
				new NormalStandardBehavior().closeMenu(currentMenuToClose);
			}


	
			
		}
	}



	/**
	 * Reports the origin and destination as they stand, so the start log line of a run shows the
	 * origin from the previous run and the finish line shows the current one.
	 */
	public String toString(){
		return super.toString()
				+" "+ "\n     "+"*         * CmdCloseAllOpenMenus: "+ " closes all menus (open ones) (regular behavior) - also provides functions to close menus down to a destination menu"
		+" "+ "\n     "+"*         * originMenuId: "+ originMenuId
		+" "+ "\n     "+"*         * destinationMenuId: "+destinationMenuId 
		+" "+ "\n ";
	}

	/**
	 * Builds the description with the given text in place of this command's own description.
	 */
	protected String describeWith(final String suffix){
		// Keeps the origin and destination lines of toString, so a subclass changes only the
		// description text between them.
		return super.toString()
				+ suffix
				+" "+ "\n     "+"*         * originMenuId: "+ originMenuId
				+" "+ "\n     "+"*         * destinationMenuId: "+destinationMenuId 
				+" "+ "\n ";
	}
}
