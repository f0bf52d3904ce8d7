package com.dornerel.command;

import com.dornerel.config.PlaybackConfig;
import com.dornerel.app.menu.BlurayMenuManager;
import com.dornerel.app.menu.MenuSetLoader;
import com.dornerel.media.Activatable;
import com.dornerel.media.CompositeWidget;
import com.dornerel.media.DebugLog;
import com.dornerel.media.NavigationHandler;

/**
 * <p>Command CmdLoadMlspGraphicsAndStartMlspPlOrExecuteMlspBranch0 - </br>
 * If Mlsp Selection is needed (More than 1 MLSP branch {@link PlaybackConfig#menuKeys}), will load the Mlsp Menu graphics and </br>
 * than play the MlspMenu Playlist,</br>
 * otherwise will transfer Mlsp Branch 1 (0) values to general Disc values.</p>
 * @see AbstractCommand
 * @see BlurayMenuManager
 * @see PlaybackConfig
 * @see MenuSetLoader#loadMenuSetAssets(String)
 * @see PlayPlCommand
 * @see MlspFillDiscSettingCommand
 * @see DebugLog
 */
public class LoadMlspGraphicsCommand extends AbstractCommand {

/**
 * Creates the command with its log name.
 */
	public LoadMlspGraphicsCommand(){
		super("CmdLoadMlspGraphicsAndStartMlspPlOrExecuteMlspBranch0");
	}
	
/**
 * execute {@link LoadMlspGraphicsCommand#loadMlspGraphicsAndStart()}
 * @param activator Same as received 
 * @param navHandler Same as received 
 * @param container Same as received 
 */
	public void onButtonDown (Activatable activator, NavigationHandler navHandler, CompositeWidget container){
	
		// Every handler, whatever its event, runs the same loadMlspGraphicsAndStart() and ignores
		// its parameters. Only the surrounding log entries tell which entry point ran.
		DebugLog.getInstance().log(0, new Exception()," >- started: executedFromBtnDown   \n     "+this.toString());
		this.loadMlspGraphicsAndStart();
		// This finish entry follows the start and finish entries written inside
		// loadMlspGraphicsAndStart, so one event yields four entries.
		DebugLog.getInstance().log(0,new Exception()," executedFromBtnDown   \n     "+this.toString()+" \n >- finished");
		
	}

/**
 * execute {@link LoadMlspGraphicsCommand#loadMlspGraphicsAndStart()}
 * @param activator Same as received 
 * @param navHandler Same as received 
 * @param container Same as received 
 */		
	public void onButtonKeyUp (Activatable activator, NavigationHandler navHandler, CompositeWidget container){
		
		DebugLog.getInstance().log(0, new Exception()," >- started: executedFromBtnKeyUp   \n     "+this.toString());
		this.loadMlspGraphicsAndStart();
		DebugLog.getInstance().log(0,new Exception()," executedFromBtnKeyUp   \n     "+this.toString()+" \n >- finished");	
		
}

/**
 * execute {@link LoadMlspGraphicsCommand#loadMlspGraphicsAndStart()}
 * @param activator Same as received
 * @param navHandler Same as received
 * @param container Same as received
 */			
	public void onButtonKeyDown (Activatable activator, NavigationHandler navHandler, CompositeWidget container){
		
		DebugLog.getInstance().log(0, new Exception()," >- started: executedFromBtnKeyDown   \n     "+this.toString());
		this.loadMlspGraphicsAndStart();
		DebugLog.getInstance().log(0,new Exception()," executedFromBtnKeyDown   \n     "+this.toString()+" \n >- finished");
		
}

/**
 * execute {@link LoadMlspGraphicsCommand#loadMlspGraphicsAndStart()}
 * @param activator Same as received
 * @param navHandler Same as received
 * @param container Same as received
 */		
	public void onButtonKeyLeft (Activatable activator, NavigationHandler navHandler, CompositeWidget container){
		
		DebugLog.getInstance().log(0, new Exception()," >- started: executedFromBtnKeyLeft   \n     "+this.toString());
		this.loadMlspGraphicsAndStart();
		DebugLog.getInstance().log(0,new Exception()," executedFromBtnKeyLeft   \n     "+this.toString()+" \n >- finished");
		
	}

/**
 * execute {@link LoadMlspGraphicsCommand#loadMlspGraphicsAndStart()}
 * @param activator Same as received
 * @param navHandler Same as received
 * @param container Same as received
 */		
	public void onButtonKeyRight (Activatable activator, NavigationHandler navHandler, CompositeWidget container){
		
		DebugLog.getInstance().log(0, new Exception()," >- started: executedFromBtnKeyRight   \n     "+this.toString());
		this.loadMlspGraphicsAndStart();
		DebugLog.getInstance().log(0,new Exception()," executedFromBtnKeyRight   \n     "+this.toString()+" \n >- finished");
		
	}
/**
 * execute {@link LoadMlspGraphicsCommand#loadMlspGraphicsAndStart()}
 */		
	public void onMediaPresented (){
		
		DebugLog.getInstance().log(0, new Exception()," >- started: executedFromMediaPresentedEvent   \n     "+this.toString());
		this.loadMlspGraphicsAndStart();
		DebugLog.getInstance().log(0,new Exception()," executedFromMediaPresentedEvent   \n     "+this.toString()+" \n >- finished");
			
	}
	
/**
 * execute {@link LoadMlspGraphicsCommand#loadMlspGraphicsAndStart()}
 */	
	public void onStart (){		
		
		DebugLog.getInstance().log(0, new Exception()," >- started: executedFromStartEvent   \n     "+this.toString());
		this.loadMlspGraphicsAndStart();
		DebugLog.getInstance().log(0,new Exception()," executedFromStartEvent   \n     "+this.toString()+" \n >- finished");
		
	}

/**
 * execute {@link LoadMlspGraphicsCommand#loadMlspGraphicsAndStart()}
 */		
	public void onStopByRequest (){
	
		DebugLog.getInstance().log(0, new Exception()," >- started: executedFromStopByRequestEvent   \n     "+this.toString());
		this.loadMlspGraphicsAndStart();
		DebugLog.getInstance().log(0,new Exception()," executedFromStopByRequestEvent   \n     "+this.toString()+" \n >- finished");
		
	}

/**
 * execute {@link LoadMlspGraphicsCommand#loadMlspGraphicsAndStart()}
 */		
	public void onEndOfMedia (){		
		
		DebugLog.getInstance().log(0, new Exception()," >- started: executedFromEndOfMediaEvent   \n     "+this.toString());
		this.loadMlspGraphicsAndStart();
		DebugLog.getInstance().log(0,new Exception()," executedFromEndOfMediaEvent   \n     "+this.toString()+" \n >- finished");
		
	}

/**
 * execute {@link LoadMlspGraphicsCommand#loadMlspGraphicsAndStart()}
 */		
	public void onMediaTimePositionChanged (){		
		
		DebugLog.getInstance().log(0, new Exception()," >- started: executedFromMediaTimePositionChangedEvent   \n     "+this.toString());
		this.loadMlspGraphicsAndStart();
		DebugLog.getInstance().log(0,new Exception()," executedFromMediaTimePositionChangedEvent   \n     "+this.toString()+" \n >- finished");
		
	}
	
	
/** 
 * execute {@link LoadMlspGraphicsCommand#loadMlspGraphicsAndStart()}
 */		
	public void onRateChange (){
	
		DebugLog.getInstance().log(0, new Exception()," >- started: executedFromRateChangeEvent   \n     "+this.toString());
		this.loadMlspGraphicsAndStart();
		DebugLog.getInstance().log(0,new Exception()," executedFromRateChangeEvent   \n     "+this.toString()+" \n >- finished");			
		
	}
	
/**
 * execute {@link LoadMlspGraphicsCommand#loadMlspGraphicsAndStart()} 
 */		
	public void undo (){
	
		// undo() runs the full close, load and play sequence rather than reversing anything, and
		// its label reads MarkReachedEvent.
		DebugLog.getInstance().log(0, new Exception()," >- started: executedFromMarkReachedEvent   \n     "+this.toString());
		this.loadMlspGraphicsAndStart();
		DebugLog.getInstance().log(0,new Exception()," executedFromMarkReachedEvent   \n     "+this.toString()+" \n >- finished");			
			
	}

	
/**
 * execute {@link LoadMlspGraphicsCommand#loadMlspGraphicsAndStart()}
 */
	public void execute (){
		
		// execute() logs under the PlayItemReachedEvent label.
		DebugLog.getInstance().log(0, new Exception()," >- started: executedFromPlayItemReachedEvent   \n     "+this.toString());
		this.loadMlspGraphicsAndStart();
		DebugLog.getInstance().log(0,new Exception()," executedFromPlayItemReachedEvent   \n     "+this.toString()+" \n >- finished");
		
	}
	
/**
 * execute {@link LoadMlspGraphicsCommand#loadMlspGraphicsAndStart()}
 */
	public void onSelectionComplete (){
		
		DebugLog.getInstance().log(0, new Exception()," >- started: executedFromSelectionCompleteEvent   \n     "+this.toString());
		this.loadMlspGraphicsAndStart();
		DebugLog.getInstance().log(0,new Exception()," executedFromSelectionCompleteEvent   \n     "+this.toString()+" \n >- finished");
		
	}
	
/**
 * execute {@link LoadMlspGraphicsCommand#loadMlspGraphicsAndStart()}
 */
	public void onPreCommandToPlPlaybackStart(){
		
		DebugLog.getInstance().log(0, new Exception()," >- started: executedAsPreCommandToPlPlaybackStart   \n     "+this.toString());
		this.loadMlspGraphicsAndStart();
		DebugLog.getInstance().log(0,new Exception()," executedAsPreCommandToPlPlaybackStart   \n     "+this.toString()+" \n >- finished");
		
	}
/**
 * execute {@link LoadMlspGraphicsCommand#loadMlspGraphicsAndStart()}
 */
	public void onPopUpPressedInPl(){
		
		DebugLog.getInstance().log(0, new Exception()," >- started: executedFromPopUpPressedInPl   \n     "+this.toString());
		this.loadMlspGraphicsAndStart();
		DebugLog.getInstance().log(0,new Exception()," executedFromPopUpPressedInPl   \n     "+this.toString()+" \n >- finished");
		
	}

/**	
 * called directly from another Command or Script Class and from an Event.</br>
 * Closes all open menus first. If more than 1 Mlsp branch exists, it will load the Mlsp Menu graphics (if not loaded yet)
 * and than play the MlspMenu Playlist, otherwise it will transfer Mlsp Branch 1 (0) values to general Disc values
 * via {@link MlspFillDiscSettingCommand}.
 */
	public void loadMlspGraphicsAndStart(){
		
		// This method is always logged as an OtherCommandOrOtherEvent entry, even when reached
		// through one of the handlers above.
		DebugLog.getInstance().log(0, new Exception()," >- started: executedFromOtherCommandOrOtherEvent   \n     "+this.toString());
		
		// close all open menus first
		String actMenuName=BlurayMenuManager.getCurrentVisibleAndFocusedMenuId();
		// Both null and "UNDEFINED_String" mean no menu is visible and focused, and only otherwise
		// are menus closed. Closing comes before the branch check, so neither path starts with a
		// menu still open.
		if (actMenuName != null && !actMenuName.equals("UNDEFINED_String")){
			new CloseAllOpenMenusCommand(true).executeOtherCommandOrEvent();
		}	
		//////////////////////////////////
		///Load Mlsp Menu if more than 1 Mlsp branch,
		///otherwise Mlsp branch 0 values are transferred to general Disc values
		//////////////////////////////////
		if (PlaybackConfig.menuKeys.length <= 1){
			// Zero or one key takes this path, including an empty menuKeys array. Branch 0 values
			// are copied to the disc values, and no menu graphics are loaded or played.
			new MlspFillDiscSettingCommand(0).executeFromOtherCommandOrOtherEvent();
		
		}else{
			
			// equals is called on the returned title name, so a null title would throw here.
			// Assets are loaded only when the current title differs from mlspMenuName; otherwise
			// the play command below runs at once.
			if (!BlurayMenuManager.getCurrentTitleName().equals(PlaybackConfig.mlspMenuName)){
				
				// Loading is started here and then polled, so the play command below runs only
				// after the wait ends.
				MenuSetLoader.getInstance().loadMenuSetAssets(PlaybackConfig.mlspMenuName);
				// wait until the menu set is loaded
				while (MenuSetLoader.loadingInProgress && com.dornerel.menu.MenuSetLoader.isAddingScreens()){
					// The loop polls every 25 ms and leaves as soon as either loadingInProgress or
					// isAddingScreens() is false. It has no timeout, so it waits as long as both
					// stay true.
					try {
						// An exception from sleep is caught and ignored, so an interrupt only
						// shortens one pause before the flags are checked again.
						Thread.sleep(25);
					} catch (Exception e) {	}
				}	
			}
			///////Play Mlsp Menu PL///////////
			new PlayPlCommand(PlaybackConfig.mlspMenuAlt.name).onOtherCommandOrOtherEvent();	
		}
		// This entry is reached on both paths, after either the branch 0 copy or the play command
		// was issued.
		DebugLog.getInstance().log(0,new Exception()," executedFromOtherCommandOrOtherEvent   \n     "+this.toString()+" \n >- finished");
		
	}
	
///About...///
	
	public String toString(){
		
		// This description is appended to every log entry of this command, so its length
		// multiplies across the four entries each event writes.
		return super.toString() +
		" \n     *         *  CmdLoadMlspGraphicsAndStartMlspPlOrExecuteMlspBranch0 - " +
		" \n     *         *  If Mlsp Selection is needed (More than 1 MLSP branch {@link StdDiscDefiner#mlspBranches}), will load the Mlsp Menu graphics and " +
		" \n     *         *  than play the MlspMenu Playlist," +
		" \n     *         *  otherwise will transfer Mlsp Branch 1 (0) values to general Disc values" +
		" \n ";		
	
	}
	
}
