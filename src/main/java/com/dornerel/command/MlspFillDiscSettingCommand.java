package com.dornerel.command;

import com.dornerel.app.menu.BlurayMenuManager;
import com.dornerel.bluray.PlayerConstants;
import com.dornerel.config.PlaybackConfig;
import com.dornerel.media.Activatable;
import com.dornerel.media.CompositeWidget;
import com.dornerel.media.DebugLog;
import com.dornerel.media.NavigationHandler;
import com.dornerel.media.SceneRenderer;
import com.dornerel.playlist.VideoLoader;

/**
 * Copies the values of one branch, picked by menuIndex, into the single-value PlaybackConfig
 * fields. It then loads that branch's videos and starts the follow-up playlist. Button events
 * close menus unconditionally; all other events close them only if a menu is focused.
 */
public class MlspFillDiscSettingCommand extends AbstractCommand {

	private int menuIndex = 0;

    /**
     * Class constructor.
     */
    public MlspFillDiscSettingCommand(int menuIndex) {
        super("CmdCloseMlspFillDiscSettingValuesAsPerMlspSelectionAndStartNextPlaylist");
        // menuIndex must be valid in every PlaybackConfig array read in applyMlspSelection. It is
        // not checked here, so a negative or too-large value only fails later, with
        // ArrayIndexOutOfBoundsException.
        this.menuIndex = menuIndex;
    }

    /**
     * Execute the command on a button down event.
     *
     * @param source The source of the button event.
     * @param nav The navigation handler servicing the event.
     * @param activeComposite The composite widget with the logical focus.
     */
    public void onButtonDown(
        Activatable source,
        NavigationHandler nav,
        CompositeWidget activeComposite
    ) {      
    	DebugLog.getInstance().log(
    			0, new Exception(), 
    			" >- started: executedFromBtnDown" + "   \n     " +toString()  
    			);
    	
    	//
		// close all menus
    	//
    	new CloseAllOpenMenusCommand(true).onButtonDown(source, nav, activeComposite);
    	
    	
    	
    	// Menus are closed first, so the close runs while PlaybackConfig still holds the previous
    	// branch's values. Unlike executeFromOtherCommandOrOtherEvent, the close here does not
    	// depend on a menu being focused.
    	applyMlspSelection();
    	
		DebugLog.getInstance().log(
				0, new Exception(), 
				" executedFromBtnDown" + "   \n     " +toString()  + " \n >- finished"
				);
    }
    
    /**
     * Execute the command on a keyUp event.
     *
     * @param source The source of the button event.
     * @param nav The navigation handler servicing the event.
     * @param activeComposite The composite widget with the logical focus.
     */
    public void onButtonKeyUp(
        Activatable source,
        NavigationHandler nav,
        CompositeWidget activeComposite
    ) {      
    	DebugLog.getInstance().log(
    			0, new Exception(), 
    			" >- started: executedFromBtnKeyUp" + "   \n     " +toString()  
    			);
    	
    	// All four key handlers reroute to onButtonDown. The log therefore shows a button-down
    	// start and finish pair nested inside this handler's own pair.
    	onButtonDown(source, nav, activeComposite);
    	
		DebugLog.getInstance().log(
				0, new Exception(), 
				" executedFromBtnKeyUp" + "   \n     " +toString()  + " \n >- finished"
				);
    }

	/**
	 * Execute the command on a keyDown event.
	 *
	 * @param source The source of the button event.
	 * @param nav The navigation handler servicing the event.
	 * @param activeComposite The composite widget with the logical focus.
	 */
	public void onButtonKeyDown(
			Activatable source,
			NavigationHandler nav,
			CompositeWidget activeComposite
	) {      
		DebugLog.getInstance().log(
				0, new Exception(), 
				" >- started: executedFromBtnKeyDown" + "   \n     " +toString()  
				);

    	onButtonDown(source, nav, activeComposite);
    	
		DebugLog.getInstance().log(
				0, new Exception(), 
				" executedFromBtnKeyDown" + "   \n     " +toString()  + " \n >- finished"
				);
	}

	/**
	 * Execute the command on a keyLeft event.
	 *
	 * @param source The source of the button event.
	 * @param nav The navigation handler servicing the event.
	 * @param activeComposite The composite widget with the logical focus.
	 */
	public void onButtonKeyLeft(
			Activatable source,
			NavigationHandler nav,
			CompositeWidget activeComposite
	) {      
		DebugLog.getInstance().log(
				0, new Exception(), 
				" >- started: executedFromBtnKeyLeft" + "   \n     " +toString()  
				);
		
		onButtonDown(source, nav, activeComposite);
		
		DebugLog.getInstance().log(
				0, new Exception(), 
				" executedFromBtnKeyLeft" + "   \n     " +toString()  + " \n >- finished"
				);
	}
	
	/**
	 * Execute the command on a keyRight event.
	 *
	 * @param source The source of the button event.
	 * @param nav The navigation handler servicing the event.
	 * @param activeComposite The composite widget with the logical focus.
	 */
	public void onButtonKeyRight(
			Activatable source,
			NavigationHandler nav,
			CompositeWidget activeComposite
	) {      
		DebugLog.getInstance().log(
				0, new Exception(), 
				" >- started: executedFromBtnKeyRight" + "   \n     " +toString()  
				);
		
		onButtonDown(source, nav, activeComposite);
		
		DebugLog.getInstance().log(
				0, new Exception(), 
				" executedFromBtnKeyRight" + "   \n     " +toString()  + " \n >- finished"
				);
	}	
		
    /**
     * Execute the command on a mediaPresented event.
     */
    public void onMediaPresented() { 
		DebugLog.getInstance().log(
				0, new Exception(), 
				" >- started: executedFromMediaPresentedEvent" + "   \n     " +toString()  
				);

        // Every non-button event takes this same path, so the event type makes no difference to
        // what is done.
        executeFromOtherCommandOrOtherEvent();
		DebugLog.getInstance().log(
				0, new Exception(), 
				" executedFromMediaPresentedEvent" + "   \n     " +toString()  + " \n >- finished"
				);
    }

    /**
     * Execute the command on a start event.
     */
    public void onStart() {      
    	DebugLog.getInstance().log(
    			0, new Exception(), 
    			" >- started: executedFromStartEvent" + "   \n     " +toString()  
    			);

    	executeFromOtherCommandOrOtherEvent();
    	
		DebugLog.getInstance().log(
				0, new Exception(), 
				" executedFromStartEvent" + "   \n     " +toString()  + " \n >- finished"
				);
    }

    /**
     * Execute the command on a stopByRequest event.
     */
    public void onStopByRequest() { 
		DebugLog.getInstance().log(
				0, new Exception(), 
				" >- started: executedFromStopByRequestEvent" + "   \n     " +toString()  
				);

        executeFromOtherCommandOrOtherEvent();
        
		DebugLog.getInstance().log(
				0, new Exception(), 
				" executedFromStopByRequestEvent" + "   \n     " +toString()  + " \n >- finished"
				);
    }

    /**
     * Execute the command on a endOfMedia event.
     */
    public void onEndOfMedia() { 
		DebugLog.getInstance().log(
				0, new Exception(), 
				" >- started: executedFromEndOfMediaEvent" + "   \n     " +toString()  
				);

    	executeFromOtherCommandOrOtherEvent();
    	
		DebugLog.getInstance().log(
				0, new Exception(), 
				" executedFromEndOfMediaEvent" + "   \n     " +toString()  + " \n >- finished"
				);
    }

    /**
     * Execute the command on a mediaTimePositionChanged event.
     */
    public void onMediaTimePositionChanged() { 
    	DebugLog.getInstance().log(
    			0, new Exception(), 
    			" >- started: executedFromMediaTimePositionChangedEvent" + "   \n     " +toString()  
    			);

    	executeFromOtherCommandOrOtherEvent();
    	
		DebugLog.getInstance().log(
				0, new Exception(), 
				" executedFromMediaTimePositionChangedEvent" + "   \n     " +toString()  + " \n >- finished"
				);
    }

    /**
     * Execute the command on a rateChange event.
     */
    public void onRateChange() { 
		DebugLog.getInstance().log(
				0, new Exception(), 
				" >- started: executedFromRateChangeEvent" + "   \n     " +toString()  
				);
		
		executeFromOtherCommandOrOtherEvent();
		
		DebugLog.getInstance().log(
				0, new Exception(), 
				" executedFromRateChangeEvent" + "   \n     " +toString()  + " \n >- finished"
				);
    }    

    /**
     * Execute the command on a markReached event.
     */
    public void undo() { 
		DebugLog.getInstance().log(
				0, new Exception(), 
				" >- started: executedFromMarkReachedEvent" + "   \n     " +toString()  
				);
        
        executeFromOtherCommandOrOtherEvent();
        
		DebugLog.getInstance().log(
				0, new Exception(), 
				" executedFromMarkReachedEvent" + "   \n     " +toString()  + " \n >- finished"
				);
    }

    /**
     * Execute the command on a playItemReached event.
     */
    public void execute() { 
		DebugLog.getInstance().log(
				0, new Exception(), 
				" >- started: executedFromPlayItemReachedEvent" + "   \n     " +toString()  
				);
        
        executeFromOtherCommandOrOtherEvent();
        
		DebugLog.getInstance().log(
				0, new Exception(), 
				" executedFromPlayItemReachedEvent" + "   \n     " +toString()  + " \n >- finished"
				);
    }
        
    /**
     * Execute the command on a selectionComplete event.
     */
    public void onSelectionComplete() {      
		DebugLog.getInstance().log(
				0, new Exception(), 
				" >- started: executedFromSelectionCompleteEvent" + "   \n     " +toString()  
				);

        executeFromOtherCommandOrOtherEvent();
        
		DebugLog.getInstance().log(
				0, new Exception(), 
				" executedFromSelectionCompleteEvent" + "   \n     " +toString()  + " \n >- finished"
				);
    }
    
    /**
     * Execute the command as a pre-command to a playlist playback start.
     */
    public void onPreCommandToPlPlaybackStart() {      
    	DebugLog.getInstance().log(
    			0, new Exception(), 
    			" >- started: executedAsPreCommandToPlPlaybackStart" + "   \n     " +toString()  
    			);

        executeFromOtherCommandOrOtherEvent();
        
		DebugLog.getInstance().log(
				0, new Exception(), 
				" executedAsPreCommandToPlPlaybackStart" + "   \n     " +toString()  + " \n >- finished"
				);
    }
    
    /**
     * Execute the command when the popup key is pressed during a playlist.
     */
    public void onPopUpPressedInPl() {      
		DebugLog.getInstance().log(
				0, new Exception(), 
				" >- started: executedFromPopUpPressedInPl" + "   \n     " +toString()  
				);

		executeFromOtherCommandOrOtherEvent();
        
		DebugLog.getInstance().log(
				0, new Exception(), 
				" executedFromPopUpPressedInPl" + "   \n     " +toString()  + " \n >- finished"
				);
    }
        
    /*
     * main implementation
     */
    public void executeFromOtherCommandOrOtherEvent() {
		DebugLog.getInstance().log(
				0, new Exception(), 
				" >- started: executedFromOtherCommandOrOtherEvent" + "   \n     " +toString()  
				);

		// get current visible menu to know if any is visible at all, if yes we have to close all menus
		String currentVisibleAndFocusedMenuId = BlurayMenuManager.getCurrentVisibleAndFocusedMenuId();
		DebugLog.getInstance().log(
				0, new Exception(), 
				" - - currentVisibleAndFocusedMenuId: " + currentVisibleAndFocusedMenuId 
				);
		
		// close all open menus
		if(currentVisibleAndFocusedMenuId!=null && !currentVisibleAndFocusedMenuId.equals("UNDEFINED_String")) {
			// "UNDEFINED_String" is treated like null here. In both cases the close is skipped and
			// only the selection is applied.
			new CloseAllOpenMenusCommand(true).executeOtherCommandOrEvent();
		} 
    	
    	applyMlspSelection();
    	
		DebugLog.getInstance().log(
				0, new Exception(), 
				" executedFromOtherCommandOrOtherEvent" + "   \n     " +toString()  + " \n >- finished"
				);
        
    }  
    
    //=======================================
    //	helper section
    //=======================================
    private void applyMlspSelection(){
    	
    	//
		// copy the selected branch's values into the DiscSetting (DS) values
		//
    	
    	PlaybackConfig.menuSet = PlaybackConfig.menuSets[menuIndex];
    	// These assignments, and the one above, run in order with no rollback. If an array is
    	// shorter than menuIndex + 1, the exception leaves earlier fields on the new branch and
    	// later ones on the old branch.
    	PlaybackConfig.topMenuName = PlaybackConfig.topMenuNames[menuIndex];
    	PlaybackConfig.defaultString = PlaybackConfig.playlistKeys[menuIndex];
    	PlaybackConfig.menu = PlaybackConfig.menus[menuIndex];
    	PlaybackConfig.subMenu = PlaybackConfig.subMenus[menuIndex];
    	PlaybackConfig.pageRegistry = PlaybackConfig.pageRegistries[menuIndex];
    	PlaybackConfig.overlay = PlaybackConfig.overlays[menuIndex];
    	PlaybackConfig.screen = PlaybackConfig.screens[menuIndex];
    	PlaybackConfig.list = PlaybackConfig.lists[menuIndex];
    	PlaybackConfig.mlspMenuAltId = PlaybackConfig.menuSetNames[menuIndex];
    	PlaybackConfig.topMenu = PlaybackConfig.topMenus[menuIndex];
    	PlaybackConfig.topMenuAlt = PlaybackConfig.topMenuAlts[menuIndex];
    	PlaybackConfig.handler = PlaybackConfig.handlers[menuIndex];
    	PlaybackConfig.item = PlaybackConfig.items[menuIndex];
    	
    	// Logged once all fields are switched, so the dump shows the complete new branch.
    	PlaybackConfig.logPlaylistDefinitions("after MLSP selection");
    	
    	//
    	// load the videos for the selected branch
    	//
		VideoLoader.getInstance().loadMlspVideos();
		
		
        // Runs only after loadMlspVideos has returned. startFollowupPlaylist also waits on
        // VideoLoader.loading, so loading that continues past that return is still awaited.
        startFollowupPlaylist();
        
        
	}
    
	private void startFollowupPlaylist() {
		String mlspMenuAltId = PlaybackConfig.mlspMenuAltId;
		// The top menu name replaces the branch's alternate id in three cases: topMenuAfterMlsp is
		// set, the id is null, or the id is "UNDEFINED_String". In those cases
		// PlaybackConfig.topMenu must not be null.
		if (PlaybackConfig.topMenuAfterMlsp || mlspMenuAltId == null || mlspMenuAltId.equals("UNDEFINED_String"))
		{
			mlspMenuAltId = PlaybackConfig.topMenu.name;
		}

		//
		// wait at least one second and until all videos are loaded before starting the next playlist
		//
		long endFlippingTime = System.currentTimeMillis() + 1000;
		// Blocks the calling thread for at least 1000 ms, and longer while VideoLoader.loading
		// stays true; there is no upper bound. If loading ends at 300 ms, the loop still runs to
		// 1000 ms. If it ends at 1800 ms, the loop exits at the next poll, at most about 25 ms
		// later.
		while ( VideoLoader.loading || System.currentTimeMillis() < endFlippingTime) {
			// Logs on every poll, about 40 lines per second of waiting.
			DebugLog.getInstance().log(0, new Exception(), " - - still in Video adding - time: "	+ System.currentTimeMillis());
			//
			// check again in 25 msec
			//
			try {
				// An interrupt is caught and dropped, so it cannot cut the wait short.
				Thread.sleep(25);
			} catch (Exception ingnored) {}
		}
		
		// The full-HD area is cleared only after the wait, just before the playlist starts.
		SceneRenderer.getInstance().clearRegion(PlayerConstants.fullHdRectangle);
			new PlayPlCommand(mlspMenuAltId).onOtherCommandOrOtherEvent();	
		
		
	}

    

    
    /**
     * Return the string representation for this command and params.
     */
    public String toString() {
        // Starts with the base class text, so each log line shows the command name followed by
        // this description.
        return super.toString() +
            " \n     *         * CmdCloseMlspFillDiscSettingValuesAsPerMlspSelectionAndStartNextPlaylist - transfers the mlsp branch selection values to the used DiscSetting (DS) values" +
            " \n     *         * and will than start the followup playlist (either the first Playlist in postMlspHeadder or if that does not exist, the TopMenuLoadingPlaylist" +
            " \n ";
        
        
    }
}
