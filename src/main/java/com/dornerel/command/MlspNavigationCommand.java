/*
 * Opens the MLSP menu set by forwarding each event to a new MenuSetNavigationCommand built for
 * PlaybackConfig.mlspMenuName, wrapped in this class's own start and finish log lines. The
 * delegate never gets a preset menu or button, so its targets come from BlurayMenuManager's
 * pending values or the set's main menu. Only the static retry counter in MenuSetNavigationCommand
 * carries over between calls. So two forwarded calls in a row while the MLSP title is not current
 * start its playlist once and then log an error.
 */
package com.dornerel.command;

import com.dornerel.config.PlaybackConfig;
import com.dornerel.media.Activatable;
import com.dornerel.media.CompositeWidget;
import com.dornerel.media.DebugLog;
import com.dornerel.media.NavigationHandler;

/**
 * It holds no fields, so its behavior comes entirely from the delegate class and the configured
 * MLSP menu set name.
 */
public class MlspNavigationCommand extends AbstractCommand {

	/**
	 *  Navigates into the Mlsp Menu and start the naviagtion.  
	 */
	public MlspNavigationCommand() {
		// Only the command id is fixed here; the target set name is read from PlaybackConfig again
		// on every event.
		super("CmdStartMlspNaviagtion");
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
        // The delegate takes the start menu from the handler's label, so closing begins at the
        // menu where the press happened.
        new MenuSetNavigationCommand( PlaybackConfig.mlspMenuName ).onButtonDown(activatable, navigationHandler, parentMenu);
       
        
		// This finish line is written after the delegate has logged its own start and finish
		// lines.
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
		// The delegate's key-up handler logs and then runs its press path, so the up key ends in
		// the same navigation as a press.
		new MenuSetNavigationCommand( PlaybackConfig.mlspMenuName ).onButtonKeyUp(activatable, navigationHandler, parentMenu);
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
		// Forwarded as a key-down event; in the delegate this also ends in the press path, adding
		// one more pair of log lines.
		new MenuSetNavigationCommand( PlaybackConfig.mlspMenuName ).onButtonKeyDown(activatable, navigationHandler, parentMenu);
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
		// Forwarded as a key-left event, which the delegate also turns into a press with the
		// handler's label as start menu.
		new MenuSetNavigationCommand( PlaybackConfig.mlspMenuName ).onButtonKeyLeft(activatable, navigationHandler, parentMenu);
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
		// Forwarded as a key-right event; like the other keys it leads to the delegate's press
		// path.
		new MenuSetNavigationCommand( PlaybackConfig.mlspMenuName ).onButtonKeyRight(activatable, navigationHandler, parentMenu);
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
		// The fresh delegate has no start menu, so it uses the currently visible and focused menu.
		new MenuSetNavigationCommand( PlaybackConfig.mlspMenuName ).onMediaPresented();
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
		// Starting leads straight to navigation, or to the MLSP entry playlist when that title is
		// not current.
		new MenuSetNavigationCommand( PlaybackConfig.mlspMenuName ).onStart();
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
		// A stop request is forwarded unchanged; the delegate treats it like any other event.
		new MenuSetNavigationCommand( PlaybackConfig.mlspMenuName ).onStopByRequest();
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
		// At the end of media the delegate again compares the current title name with the MLSP set
		// name before touching menus.
		new MenuSetNavigationCommand( PlaybackConfig.mlspMenuName ).onEndOfMedia();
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
		// Each time position change creates and runs a new delegate, so menus are reshaped on each
		// call once the title matches and the loop indicator allows it.
		new MenuSetNavigationCommand( PlaybackConfig.mlspMenuName ).onMediaTimePositionChanged();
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
		// A rate change is forwarded and handled like the other runtime events.
		new MenuSetNavigationCommand( PlaybackConfig.mlspMenuName ).onRateChange();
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
		// The forwarded undo performs the same forward navigation into the MLSP set.
		new MenuSetNavigationCommand( PlaybackConfig.mlspMenuName ).undo();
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
		// The generic execute entry point forwards to the delegate's execute, which runs the
		// navigation once.
		new MenuSetNavigationCommand( PlaybackConfig.mlspMenuName ).execute();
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
		// Selection completion is forwarded like the other events and uses the focused menu as
		// start.
		new MenuSetNavigationCommand( PlaybackConfig.mlspMenuName ).onSelectionComplete();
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
		// Before playback starts this may itself start the MLSP entry playlist, if that title is
		// not current.
		new MenuSetNavigationCommand( PlaybackConfig.mlspMenuName ).onPreCommandToPlPlaybackStart();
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
		// A pop-up press during playback is forwarded without the handler, so the start menu comes
		// from the focused menu.
		new MenuSetNavigationCommand( PlaybackConfig.mlspMenuName ).onPopUpPressedInPl();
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
	 * Appends only this class's one-line description to the base text.
	 */
	public String toString(){
		return super.toString() +
		" \n     *         *  CmdStartMlspNaviagtion - Opens the Mlsp Menu and start the naviagtion " +
		" \n "
		;
	}
}
