package com.dornerel.command;

import com.dornerel.button.Toggleable;
import com.dornerel.config.PlaybackConfig;
import com.dornerel.app.menu.BlurayMenuManager;
import com.dornerel.menu.MenuManager;
import com.dornerel.menu.StdMenu;
import com.dornerel.page.MenuPage;
import com.dornerel.media.Activatable;
import com.dornerel.media.CompositeWidget;
import com.dornerel.media.DebugLog;
import com.dornerel.media.NavigationHandler;
import com.dornerel.media.Scene;
import com.dornerel.media.SceneManager;

import java.util.List;

/**
 * CmdNavigateToAndHighlightButton 
 * Naviagtes to a given Button and highlights it. (will open/close the
 * necessary menu if needed and or change the page if needed) 
 */

public class CmdNavigateToAndHighlightButton extends AbstractCommand{

	//used to determine the direction of a page change
	protected String originMenuId = null;
	/**
	 * The origin fields are filled by the key handlers from the pressed button, or worked out
	 * during the run. They are reset to null at the end of every run.
	 */
	protected String originPageId = null;
	//stays undefined if the command is not triggered by a button
	protected String originButtonId = null;
	
	/**
	 * Candidates in order of preference; the constructor always supplies exactly one.
	 */
	protected String[] targetIds = null;
	
	public CmdNavigateToAndHighlightButton(String buttonId) {
		super("CmdNavigateToAndHighlightButton");
		
		this.targetIds = new String[1]; 
		this.targetIds[0] = buttonId;
		
	}
	
	public void onButtonDown(Activatable element, NavigationHandler nh,
			CompositeWidget wid) {

		DebugLog.getInstance().log(0,new Exception(),new StringBuffer(" >- started: executedFromBtnDown   \n     ").append(toString()).toString());
		

		// Captured before the run so the page-change direction can start from the pressed button's
		// menu, page and button.
		this.originMenuId = nh.getLabel();
		this.originPageId = wid.getLabel();
		this.originButtonId = element.getLabel();
		
		this.executedFromOtherCommandOrOtherEvent();
		
		DebugLog.getInstance().log(0,new Exception(),new StringBuffer(" executedFromBtnDown   \n     ").append(toString()).append(" \n >- finished").toString());

	}
	
	public void onButtonKeyUp(Activatable element, NavigationHandler nh,
			CompositeWidget wid) {

		DebugLog.getInstance().log(0,new Exception(),new StringBuffer(" >- started: executedFromBtnKeyUp   \n     ").append(toString()).toString());
		
		// The key handlers reuse onButtonDown, so each one logs its own start and finish around
		// the button-down log lines.
		this.onButtonDown(element,nh,wid);
		
		DebugLog.getInstance().log(0,new Exception(),new StringBuffer(" executedFromBtnKeyUp   \n     ").append(toString()).append(" \n >- finished").toString());
	}

	public void onButtonKeyDown(Activatable element, NavigationHandler nh,
			CompositeWidget wid) {

		DebugLog.getInstance().log(0,new Exception(),new StringBuffer(" >- started: executedFromBtnKeyDown   \n     ").append(toString()).toString());

		this.onButtonDown(element,nh,wid);
		
		DebugLog.getInstance().log(0,new Exception(),new StringBuffer(" executedFromBtnKeyDown   \n     ").append(toString()).append(" \n >- finished").toString());

	}



	public void onButtonKeyLeft(Activatable element, NavigationHandler nh,
			CompositeWidget wid) {
		
		DebugLog.getInstance().log(0,new Exception(),new StringBuffer(" >- started: executedFromBtnKeyLeft   \n     ").append(toString()).toString());
		
		this.onButtonDown(element,nh,wid);
		
		DebugLog.getInstance().log(0,new Exception(),new StringBuffer(" executedFromBtnKeyLeft   \n     ").append(toString()).append(" \n >- finished").toString());
	}



	public void onButtonKeyRight(Activatable element, NavigationHandler nh,
			CompositeWidget wid) {
		
		DebugLog.getInstance().log(0,new Exception(),new StringBuffer(" >- started: executedFromBtnKeyRight   \n     ").append(toString()).toString());

		this.onButtonDown(element,nh,wid);
		
		DebugLog.getInstance().log(0,new Exception(),new StringBuffer(" executedFromBtnKeyRight   \n     ").append(toString()).append(" \n >- finished").toString());
	}



	public void onMediaPresented(){

		DebugLog.getInstance().log(0,new Exception(),new StringBuffer(" >- started: executedFromMediaPresentedEvent   \n     ").append(toString()).toString());
		
		this.executedFromOtherCommandOrOtherEvent();
		
		DebugLog.getInstance().log(0,new Exception(),new StringBuffer(" executedFromMediaPresentedEvent   \n     ").append(toString()).append(" \n >- finished").toString());
	}



	public void onStart(){

		DebugLog.getInstance().log(0,new Exception(),new StringBuffer(" >- started: executedFromStartEvent   \n     ").append(toString()).toString());
		
		this.executedFromOtherCommandOrOtherEvent();
		
		DebugLog.getInstance().log(0,new Exception(),new StringBuffer(" executedFromStartEvent   \n     ").append(toString()).append(" \n >- finished").toString());
	}

	public void onStopByRequest(){

		DebugLog.getInstance().log(0,new Exception(),new StringBuffer(" >- started: executedFromStopByRequestEvent   \n     ").append(toString()).toString());
		
		this.executedFromOtherCommandOrOtherEvent();
		
		DebugLog.getInstance().log(0,new Exception(),new StringBuffer(" executedFromStopByRequestEvent   \n     ").append(toString()).append(" \n >- finished").toString());
	}

	public void onEndOfMedia() {
		
		DebugLog.getInstance().log(0,new Exception(),new StringBuffer(" >- started: executedFromEndOfMediaEvent   \n     ").append(toString()).toString());
		
		this.executedFromOtherCommandOrOtherEvent();
		
		DebugLog.getInstance().log(0,new Exception(),new StringBuffer(" executedFromEndOfMediaEvent   \n     ").append(toString()).append(" \n >- finished").toString());
	}



	public void onMediaTimePositionChanged(){
		
		DebugLog.getInstance().log(0,new Exception(),new StringBuffer(" >- started: executedFromMediaTimePositionChangedEvent   \n     ").append(toString()).toString());
		
		this.executedFromOtherCommandOrOtherEvent();
		
		DebugLog.getInstance().log(0,new Exception(),new StringBuffer(" executedFromMediaTimePositionChangedEvent   \n     ").append(toString()).append(" \n >- finished").toString());
	}



	public void onRateChange() {

		DebugLog.getInstance().log(0,new Exception(),new StringBuffer(" >- started: executedFromRateChangeEvent   \n     ").append(toString()).toString());
		
		this.executedFromOtherCommandOrOtherEvent();
		
		DebugLog.getInstance().log(0,new Exception(),new StringBuffer(" executedFromRateChangeEvent   \n     ").append(toString()).append(" \n >- finished").toString());
	}
	
	
	
	public void undo() {

		DebugLog.getInstance().log(0,new Exception(),new StringBuffer(" >- started: executedFromMarkReachedEvent   \n     ").append(toString()).toString());
		
		this.executedFromOtherCommandOrOtherEvent();
		
		DebugLog.getInstance().log(0,new Exception(),new StringBuffer(" executedFromMarkReachedEvent   \n     ").append(toString()).append(" \n >- finished").toString());
	}
	
	
	
	public void execute() {

		DebugLog.getInstance().log(0,new Exception(),new StringBuffer(" >- started: executedFromPlayItemReachedEvent   \n     ").append(toString()).toString());
		
		this.executedFromOtherCommandOrOtherEvent();
		
		DebugLog.getInstance().log(0,new Exception(),new StringBuffer(" executedFromPlayItemReachedEvent   \n     ").append(toString()).append(" \n >- finished").toString());
	}
	
	public void onSelectionComplete(){
		
		DebugLog.getInstance().log(0,new Exception(),new StringBuffer(" >- started: executedFromSelectionCompleteEvent   \n     ").append(toString()).toString());
		
		this.executedFromOtherCommandOrOtherEvent();
		
		DebugLog.getInstance().log(0,new Exception(),new StringBuffer(" executedFromSelectionCompleteEvent   \n     ").append(toString()).append(" \n >- finished").toString());
	}
	
	
	public void onPreCommandToPlPlaybackStart(){
		
		DebugLog.getInstance().log(0,new Exception(),new StringBuffer(" >- started: executedAsPreCommandToPlPlaybackStart   \n     ").append(toString()).toString());
		
		this.executedFromOtherCommandOrOtherEvent();
		
		DebugLog.getInstance().log(0,new Exception(),new StringBuffer(" executedAsPreCommandToPlPlaybackStart   \n     ").append(toString()).append(" \n >- finished").toString());
	}
	
	
	public void onPopUpPressedInPl(){
		
		DebugLog.getInstance().log(0,new Exception(),new StringBuffer(" >- started: executedFromPopUpPressedInPl   \n     ").append(toString()).toString());
		
		this.executedFromOtherCommandOrOtherEvent();
		
		DebugLog.getInstance().log(0,new Exception(),new StringBuffer(" executedFromPopUpPressedInPl   \n     ").append(toString()).append(" \n >- finished").toString());
	}

	
	/**
	 * Resolves the target button, then does one of three things. It activates the button in the
	 * open menu, changing page first if needed. Or it opens the button's menu within the same menu
	 * set. Or it closes all menus and navigates to the target's menu set.
	 */
	public void executedFromOtherCommandOrOtherEvent(){
		
		DebugLog.getInstance().log(0,new Exception(),new StringBuffer(" >- started: executedFromOtherCommandOrOtherEvent   \n     ").append(toString()).toString());
		
		// "UNDEFINED_String" is treated like null throughout as the "not set" marker.
		if(this.originMenuId==null || this.originMenuId.equals("UNDEFINED_String") ) {
			DebugLog.getInstance().log(0,new Exception()," >-        : not executed by Btn - so check if there is a open menu");
			//since command was not executedFromBtn.. check if there is some open menu anad ifthere is -> get this id
			this.originMenuId = BlurayMenuManager.getCurrentVisibleAndFocusedMenuId();
			
		} 

		//use the first target whose state is set
		String findingtargetId = "UNDEFINED_String";
		// The first target whose Toggleable refreshState() returns true wins, and setting z to the
		// length ends the loop. If none does, the default button of the last target's menu is
		// used. Each target's child must be a Toggleable and its scene a StdMenu, or the casts
		// fail.
		for(int z=0;z<this.targetIds.length;z++){
			
			String targetMenuId_element = PlaybackConfig.screen.getMenu(this.targetIds[z]);
			Scene targetMenu_element = SceneManager.getInstance().getScene(targetMenuId_element);
			if (((Toggleable)targetMenu_element.findChild(this.targetIds[z])).refreshState())
	        {
	        	findingtargetId = this.targetIds[z];
	        	z=this.targetIds.length;

	        }else if(z==this.targetIds.length-1){
	        	//no target is set -> use the default button of the last target's menu
	        	findingtargetId = ((StdMenu)targetMenu_element).getDefaultButtonId();

	        }
		}
		
		// All later steps use the chosen button's menu, page and menu set, which may differ from
		// those of targetIds[0] when the default button was taken.
		String targetMenuId = PlaybackConfig.screen.getMenu(findingtargetId);
		String targetPageId = PlaybackConfig.screen.getPageIdOf(findingtargetId);
		MenuManager mmTargetMenu = PlaybackConfig.findMenu(targetMenuId);
		String targetMenuSetId = mmTargetMenu.getMenuSetId(targetMenuId);

				
		if(this.originMenuId!=null && !this.originMenuId.equals("UNDEFINED_String")){
			//  an open menu is somehow detected ...so..check:		
			
			DebugLog.getInstance().log(0,new Exception()," >-        : an open menu is detected - check how to proceed");
			
			
			// Without a pressed button there is no page yet, so the menu's currently visible
			// button page serves as origin.
			if(	(this.originPageId==null ||this.originPageId.equals("UNDEFINED_String")) 
				&& (this.originMenuId!=null &&!this.originMenuId.equals("UNDEFINED_String"))
			){
				this.originPageId = ((StdMenu)SceneManager.getInstance().getScene(this.originMenuId))
									.getVisibleButtonPage().getLabel();
				DebugLog.getInstance().log(0,new Exception()," >-        this.originPageId was null so get current visible one: "+this.originPageId);
			}
			
			MenuManager mmOriginMenu = PlaybackConfig.findMenu(this.originMenuId);
			
			//if origin menu and target menu are the same menu...
			if(this.originMenuId.equals(targetMenuId)){
				// The target button is activated afterwards whether or not a page change was
				// needed.
				DebugLog.getInstance().log(0,new Exception()," >-        : navigate within same menu");
				//navigation within same menu..
				StdMenu menu = (StdMenu)SceneManager.getInstance().getScene(targetMenuId);
				
				// originPageId is never null here, because the block above fills it.
				if(!this.originPageId.equals(targetPageId)){
					DebugLog.getInstance().log(0,new Exception()," >-        : navigate NOT within same page");
					//navigation within same menu BUT NOT within same page
					
					if (this.originButtonId==null || this.originButtonId.equals("UNDEFINED_String")) { //Set Originbuttonid if not given
							
						// The menu's handler holds its currently selected button. Without one, the
						// first button of the origin page is used, so that page must list at least
						// one button.
						Activatable activeButtonIntheCurrentMenu = SceneManager.getInstance().getScene(this.originMenuId).getHandler();
						if(activeButtonIntheCurrentMenu!=null)
						{//just in case the original button is the currently slected one in the currently slected MENU (nhandler)
							//use that one
							this.originButtonId = activeButtonIntheCurrentMenu.getLabel();
						}else{
							//otherwise use the first btn of the origin page
							this.originButtonId = (String)PlaybackConfig.pageRegistry.getButtonIds(this.originPageId).get(0);
						}
						
						DebugLog.getInstance().log(0,new Exception()," >-        : this.originButtonId was null so it got determined -> : "+this.originButtonId);
					}
					
					
					//Handle cyclic issue
					
					/**
						 * i.e. 
						 * Page1 + Page2 + Page3 
						 * Origin is page1 and target is page3- NOT CYCLIC
						 * Origin is page3 and target is page2- NOT CYCLIC
						 * Origin is page3 and target is page1- CYCLIC
						 * 
						 */
					int toNextOrPevious=1;//1=next 0=previous 
					DebugLog.getInstance().log(0,new Exception()," >-        : determining pagechange \"direction\" (next/previous)");
					int stepsMadeFromOrigToTarget=0; //steps from origin to target when moving next
					int stepsNeedsForSingleNext=0; //steps from origin to target when moving previous

					// Page indices come from the target menu's page list; origin and target are
					// the same menu in this branch.
					List allPagesInMenu = mmTargetMenu.getMenuPages(targetMenuId);
					int idxOfOrigPage= allPagesInMenu.indexOf(this.originPageId);
					int idxOfTargerPage= allPagesInMenu.indexOf(targetPageId);

					// The two counts are the cyclic distances going next and going previous.
					// Example with 3 pages: origin 2 and target 1 give next 3-2+1=2 and previous
					// 2-1=1, so previous is used. Origin 0 and target 2 give next 2 and previous
					// 0+3-2=1, so previous wraps around.
					if(idxOfOrigPage<idxOfTargerPage){
						//Origin Page is to the LEFT side of targetpage
						stepsMadeFromOrigToTarget=(idxOfTargerPage-idxOfOrigPage);
						stepsNeedsForSingleNext=((idxOfOrigPage+allPagesInMenu.size())-idxOfTargerPage);
					}else{
						//Origin Page is RIGT of targerpage if moving NEXT
						// i.e. Page1 + Page2 + Page3 .. if origin is p3 and dest is p2 - one needs to travers p3->p1->p2
					
						//i.e. 3 pages Page1, Page2 Page3
						// 3 - 1 + 0 = 2
						//origin=1 target=0 -> p2p3//
						stepsMadeFromOrigToTarget= (allPagesInMenu.size()-idxOfOrigPage)+idxOfTargerPage;
						stepsNeedsForSingleNext=idxOfOrigPage-idxOfTargerPage;
						
					}
					
					//If steps from origin2target is smaller -> next...else if values are equeal ->buttonloop is needed
					if(stepsMadeFromOrigToTarget<stepsNeedsForSingleNext){
							// The shorter way wins. Equal distances fall through to the button
							// tie-break below, for example 4 pages going from index 0 to 2 (2
							// steps each way).
							toNextOrPevious=1;
					}else if (stepsNeedsForSingleNext<stepsMadeFromOrigToTarget){
							toNextOrPevious=0;
					}else{
							//equal distance -> decide by the positions of origin and target button in the menu
							
							List allButtonOnSeaMenuIds = mmTargetMenu.getAllPageItems(targetMenuId);
							int idxOfOrigBtnInMenPages= allButtonOnSeaMenuIds.indexOf(originButtonId);
							int idxOfTargerBtnInMenPages= allButtonOnSeaMenuIds.indexOf(findingtargetId);
							
							int stepsMadeFromOrigBtn2TargetBtn=0;
							int stepsNeedsForSingleNextBtn=0;
							
							// Same cyclic distance, counted over all page items of the menu. On a
							// tie here next is chosen, because of the <= below.
							if(idxOfOrigBtnInMenPages<idxOfTargerBtnInMenPages){
								//Origin Btn is to the LEFT side of target Btn
								stepsMadeFromOrigBtn2TargetBtn=(idxOfTargerBtnInMenPages-idxOfOrigBtnInMenPages);
								stepsNeedsForSingleNextBtn=((idxOfOrigBtnInMenPages+allButtonOnSeaMenuIds.size())-idxOfTargerBtnInMenPages);
							}else{
								//Origin Btn is RIGHT of target Btn
								stepsMadeFromOrigBtn2TargetBtn= (allButtonOnSeaMenuIds.size()-idxOfOrigBtnInMenPages)+idxOfTargerBtnInMenPages;
								stepsNeedsForSingleNextBtn=idxOfOrigBtnInMenPages-idxOfTargerBtnInMenPages;
							}
							
							if(stepsMadeFromOrigBtn2TargetBtn<=stepsNeedsForSingleNextBtn){
								toNextOrPevious=1;
							}else{
								//--Anticlockwise ... so next to previous
								toNextOrPevious=0;
							}
						
						
					}
					
					// Both pages are looked up as children of the target menu, which equals the
					// origin menu in this branch.
					MenuPage originPage = (MenuPage)menu.findChild(this.originPageId);
					MenuPage destinationPage = (MenuPage)menu.findChild(targetPageId);
					
					DebugLog.getInstance().log(0,new Exception()," >-        : pagechange \"direction\": "+(toNextOrPevious==1?"pageChangeNext":"pageChangePrevious")+" - originPageId: "+this.originPageId+" - destinationPageId: "+targetPageId);
					
					if(toNextOrPevious==1){ //--Clockwise - so via next
						//call pageChangeNext ->cause trough this one u will end up at the destinationpage
						menu.pageChangeNext(originPage, destinationPage);
					}else{
						//-- Anticlockwise ... so next to previous										
						//call pageChangePrevious ->cause trough this one u will end up at the destinationpage
						menu.pageChangePrevious(originPage, destinationPage);
					}
					
				}
				//highlight the target button
				((Activatable)menu.findChild(findingtargetId)).activate();
					
				
				
			}else{	//navigation NOT within same Menu

				DebugLog.getInstance().log(0,new Exception()," >-        : navigation NOT within same menu - check if same menuSet");
				
				// Compares menu set ids. Within the same set only the target menu is opened with
				// its button highlighted; a different set needs every open menu closed first.
				if(	mmOriginMenu.getMenuSetId(this.originMenuId).equals(targetMenuSetId)){
					DebugLog.getInstance().log(0,new Exception()," >-        : navigation within same menuSet");
					
					
					//within same menuSet							
					new OpenMenuHighlightBtn(targetMenuId,findingtargetId).executeOtherCommandOrEvent();
				
					
				}else{// navigation NOT within same menuSet
						
					DebugLog.getInstance().log(0,new Exception()," >-        : navigation NOT within same menuSet");

					// ensure that all open menus are terminated
					new CloseAllOpenMenusCommand().executeOtherCommandOrEvent();

					//set default selected button
					BlurayMenuManager.setNextBtnHighlight(findingtargetId);
	
					// The highlight is stored before the menu set navigation starts, so it is in
					// place when the target menu opens.
					new MenuSetNavigationCommand(targetMenuSetId).executeOtherCommandOrEvent();
				}
		
						
			}
	
		}else{
			// Same order as above: highlight first, then the menu set navigation.
			DebugLog.getInstance().log(0,new Exception()," >-        : no origin menu open - so \"just\" open the needed menu");
			// set default selected button
			BlurayMenuManager.setNextBtnHighlight(findingtargetId);	
			// no open menu -> so just trigger the menuSet to later on open the menu
			new MenuSetNavigationCommand(targetMenuSetId).executeOtherCommandOrEvent();
		}


		
		//the origin holds for this run only - the next run determines it anew
		this.originMenuId = null;
		this.originPageId = null;
		this.originButtonId = null;
		
		
		DebugLog.getInstance().log(0,new Exception(),new StringBuffer(" executedFromOtherCommandOrOtherEvent   \n     ").append(toString()).append(" \n >- finished").toString());
		
	}
	
	
	public String toString() {
		
		return new StringBuffer(String.valueOf(super.toString()))
		    .append(" \n     *         * CmdNavigateToAndHighlightButton ")
			.append(" \n     *         * Naviagtes to a given Button and highlights it. (will open/close the necessary menu if needed and or change the page if needed)")
			.append(" \n ").toString();
	}

}
