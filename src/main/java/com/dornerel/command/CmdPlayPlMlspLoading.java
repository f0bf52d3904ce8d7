/*
 * Sends every button and playback event down one of two paths, chosen again on each call from the
 * current length of PlaybackConfig.menuKeys: a new MlspFillDiscSettingCommand for branch 0, or a
 * new PlayPlCommand for the MLSP menu playlist that receives the same event. The class keeps no
 * instance state. Each handler builds its delegate, calls it once and drops it, and wraps that
 * work between start and finish DebugLog entries that carry toString().
 */
package com.dornerel.command;

import com.dornerel.config.PlaybackConfig;
import com.dornerel.media.Activatable;
import com.dornerel.media.CompositeWidget;
import com.dornerel.media.DebugLog;
import com.dornerel.media.NavigationHandler;

/**
 * CmdPlayPlMlspLoading - Starts the MlspLoading Playlist {@link PlaybackConfig#mlspMenu} - (will initiate the start of the MlspMenu)
 *                      - or will directly copy the discValues to the DiscSettings if there is only 1 MLSp Branch
 *
 * Every handler does the same: with at most one branch, branch 0 is applied directly;
 * otherwise the MLSP loading playlist command receives the event.
 */
public class CmdPlayPlMlspLoading extends AbstractCommand {
    /**
     * This is the only constructor. The name it gives AbstractCommand covers both outcomes:
     * loading the menu playlist or applying branch 0.
     */
    public CmdPlayPlMlspLoading() {
    	super("CmdPlayPlMlspLoadingOrExecuteMlspBranch0");
    }
    
    /**
     * When menuKeys has 0 or 1 entries, the button arguments are not used at all. With 2 or more,
     * a PlayPlCommand for mlspMenu.name receives them unchanged. PlaybackConfig is read here
     * rather than in the constructor, so a change to menuKeys after construction changes the path
     * taken by the next event.
     */
    public void onButtonDown(Activatable source, NavigationHandler nh, CompositeWidget animator) {
    	DebugLog.getInstance().log(0, new Exception(), " >- started: executedFromBtnDown   \n     " + toString());
    	
    	// The test is <= 1, so an empty menuKeys array also applies branch 0 instead of loading
    	// the menu. PlaybackConfig.mlspMenu is read only in the else path.
    	if (PlaybackConfig.menuKeys.length <= 1)
    		new MlspFillDiscSettingCommand(0).executeFromOtherCommandOrOtherEvent();
    	else
    		new PlayPlCommand(PlaybackConfig.mlspMenu.name).onButtonDown(source, nh, animator);

        // This entry is written after either path, but an exception thrown by the delegate skips
        // it.
        DebugLog.getInstance().log(0, new Exception(), " executedFromBtnDown   \n     " + toString() + " \n >- finished");
    }
    
    /**
     * The up key makes the same choice and forwards onButtonKeyUp in the menu case.
     */
    public void onButtonKeyUp(Activatable source, NavigationHandler nh, CompositeWidget animator) {
    	DebugLog.getInstance().log(0, new Exception(), " >- started: executedFromBtnKeyUp   \n     " + toString());

        if (PlaybackConfig.menuKeys.length <= 1)
    		new MlspFillDiscSettingCommand(0).executeFromOtherCommandOrOtherEvent();
    	else
    		new PlayPlCommand(PlaybackConfig.mlspMenu.name).onButtonKeyUp(source, nh, animator);

        DebugLog.getInstance().log(0, new Exception(), " executedFromBtnKeyUp   \n     " + toString() + " \n >- finished");
    }

    /**
     * The down, left and right keys repeat this choice unchanged, each forwarding its own handler.
     */
    public void onButtonKeyDown(Activatable source, NavigationHandler nh,CompositeWidget animator) {
    	DebugLog.getInstance().log(0, new Exception(), " >- started: executedFromBtnKeyDown   \n     " + toString());

        if (PlaybackConfig.menuKeys.length <= 1)
    		new MlspFillDiscSettingCommand(0).executeFromOtherCommandOrOtherEvent();
    	else
    		new PlayPlCommand(PlaybackConfig.mlspMenu.name).onButtonKeyDown(source, nh, animator);
    	
    	DebugLog.getInstance().log(0, new Exception(), " executedFromBtnKeyDown   \n     " + toString() + " \n >- finished");
    }

    public void onButtonKeyLeft(Activatable source, NavigationHandler nh, CompositeWidget animator) {
    	DebugLog.getInstance().log(0, new Exception(), " >- started: executedFromBtnKeyLeft   \n     " + toString());

        if (PlaybackConfig.menuKeys.length <= 1)
    		new MlspFillDiscSettingCommand(0).executeFromOtherCommandOrOtherEvent();
    	else
    		new PlayPlCommand(PlaybackConfig.mlspMenu.name).onButtonKeyLeft(source, nh, animator);

        DebugLog.getInstance().log(0, new Exception(), " executedFromBtnKeyLeft   \n     " + toString() + " \n >- finished");
    }

    public void onButtonKeyRight(Activatable source, NavigationHandler nh, CompositeWidget animator){
    	DebugLog.getInstance().log(0, new Exception(), " >- started: executedFromBtnKeyRight   \n     " + toString());

        if (PlaybackConfig.menuKeys.length <= 1)
    		new MlspFillDiscSettingCommand(0).executeFromOtherCommandOrOtherEvent();
    	else
    		new PlayPlCommand(PlaybackConfig.mlspMenu.name).onButtonKeyRight(source, nh, animator);

        DebugLog.getInstance().log(0, new Exception(), " executedFromBtnKeyRight   \n     " + toString() + " \n >- finished");
    }
    
    /**
     * Handlers without button arguments use the same test. Only the forwarded call differs, so the
     * menu-case PlayPlCommand always receives the same event this handler got.
     */
    public void onMediaPresented() {
    	DebugLog.getInstance().log(0, new Exception(), " >- started: executedFromMediaPresentedEvent   \n     " + toString());

        if (PlaybackConfig.menuKeys.length <= 1)
    		new MlspFillDiscSettingCommand(0).executeFromOtherCommandOrOtherEvent();
    	else
    		new PlayPlCommand(PlaybackConfig.mlspMenu.name).onMediaPresented();

        DebugLog.getInstance().log(0, new Exception(), " executedFromMediaPresentedEvent   \n     " + toString() + " \n >- finished");
    }

    /**
     * With a single branch, a start event applies branch 0 and does not start any playlist.
     */
    public void onStart() {
    	DebugLog.getInstance().log(0, new Exception(), " >- started: executedFromStartEvent   \n     " + toString());
    	
        if (PlaybackConfig.menuKeys.length <= 1)
    		new MlspFillDiscSettingCommand(0).executeFromOtherCommandOrOtherEvent();
    	else
    		new PlayPlCommand(PlaybackConfig.mlspMenu.name).onStart();

        DebugLog.getInstance().log(0, new Exception(), " executedFromStartEvent   \n     " + toString() + " \n >- finished");
    }

    public void onStopByRequest() {
    	DebugLog.getInstance().log(0, new Exception(), " >- started: executedFromStopByRequestEvent   \n     " + toString());

        if (PlaybackConfig.menuKeys.length <= 1)
    		new MlspFillDiscSettingCommand(0).executeFromOtherCommandOrOtherEvent();
    	else
    		new PlayPlCommand(PlaybackConfig.mlspMenu.name).onStopByRequest();

        DebugLog.getInstance().log(0, new Exception(), " executedFromStopByRequestEvent   \n     " + toString() + " \n >- finished");
    }

    /**
     * At end of media the choice is made again. Each call creates another
     * MlspFillDiscSettingCommand, so with at most one entry, branch 0 is applied once for every
     * event received.
     */
    public void onEndOfMedia() {
    	DebugLog.getInstance().log(0, new Exception(), " >- started: executedFromEndOfMediaEvent   \n     " + toString());

        if (PlaybackConfig.menuKeys.length <= 1)
    		new MlspFillDiscSettingCommand(0).executeFromOtherCommandOrOtherEvent();
    	else
    		new PlayPlCommand(PlaybackConfig.mlspMenu.name).onEndOfMedia();

        DebugLog.getInstance().log(0, new Exception(), " executedFromEndOfMediaEvent   \n     " + toString() + " \n >- finished");
    }

    /**
     * Every media time position change that reaches this handler repeats the choice, so with at
     * most one entry, branch 0 is applied again on each such event.
     */
    public void onMediaTimePositionChanged() {
    	DebugLog.getInstance().log(0, new Exception(), " >- started: executedFromMediaTimePositionChangedEvent   \n     " + toString());

        if (PlaybackConfig.menuKeys.length <= 1)
    		new MlspFillDiscSettingCommand(0).executeFromOtherCommandOrOtherEvent();
    	else
    		new PlayPlCommand(PlaybackConfig.mlspMenu.name).onMediaTimePositionChanged();

        DebugLog.getInstance().log(0, new Exception(), " executedFromMediaTimePositionChangedEvent   \n     " + toString() + " \n >- finished");
    }

    public void onRateChange() {
    	DebugLog.getInstance().log(0, new Exception(), " >- started: executedFromRateChangeEvent   \n     " + toString());

        if (PlaybackConfig.menuKeys.length <= 1)
    		new MlspFillDiscSettingCommand(0).executeFromOtherCommandOrOtherEvent();
    	else
    		new PlayPlCommand(PlaybackConfig.mlspMenu.name).onRateChange();

        DebugLog.getInstance().log(0, new Exception(), " executedFromRateChangeEvent   \n     " + toString() + " \n >- finished");
    }

    /**
     * Logged under the executedFromMarkReachedEvent label. In the menu case, undo is called on a
     * freshly built PlayPlCommand, not on any earlier instance that started the playlist.
     */
    public void undo() {
    	DebugLog.getInstance().log(0, new Exception(), " >- started: executedFromMarkReachedEvent   \n     " + toString());

        if (PlaybackConfig.menuKeys.length <= 1)
    		new MlspFillDiscSettingCommand(0).executeFromOtherCommandOrOtherEvent();
    	else
    		new PlayPlCommand(PlaybackConfig.mlspMenu.name).undo();

        DebugLog.getInstance().log(0, new Exception(), " executedFromMarkReachedEvent   \n     " + toString() + " \n >- finished");
    }
    
    /**
     * Logged under the executedFromPlayItemReachedEvent label; execute follows the same two-way
     * choice.
     */
    public void execute() {
    	DebugLog.getInstance().log(0, new Exception(), " >- started: executedFromPlayItemReachedEvent   \n     " + toString());

        if (PlaybackConfig.menuKeys.length <= 1)
    		new MlspFillDiscSettingCommand(0).executeFromOtherCommandOrOtherEvent();
    	else
    		new PlayPlCommand(PlaybackConfig.mlspMenu.name).execute();

        DebugLog.getInstance().log(0, new Exception(), " executedFromPlayItemReachedEvent   \n     " + toString() + " \n >- finished");
    }    

    /**
     * Selection-complete events are routed the same way. The delegate is built after the start
     * entry is logged, so that entry is written even if building the delegate fails.
     */
    public void onSelectionComplete() { 
    	DebugLog.getInstance().log(0, new Exception(), " >- started: executedFromSelectionCompleteEvent   \n     " + toString());

        if (PlaybackConfig.menuKeys.length <= 1)
    		new MlspFillDiscSettingCommand(0).executeFromOtherCommandOrOtherEvent();
    	else
    		new PlayPlCommand(PlaybackConfig.mlspMenu.name).onSelectionComplete();

        DebugLog.getInstance().log(0, new Exception(), " executedFromSelectionCompleteEvent   \n     " + toString() + " \n >- finished");
    }
    
    public void onPreCommandToPlPlaybackStart() {
    	DebugLog.getInstance().log(0, new Exception(), " >- started: executedAsPreCommandToPlPlaybackStart   \n     " + toString());

        if (PlaybackConfig.menuKeys.length <= 1)
    		new MlspFillDiscSettingCommand(0).executeFromOtherCommandOrOtherEvent();
    	else
    		new PlayPlCommand(PlaybackConfig.mlspMenu.name).onPreCommandToPlPlaybackStart();

        DebugLog.getInstance().log(0, new Exception(), " executedAsPreCommandToPlPlaybackStart   \n     " + toString() + " \n >- finished");
    }
    

    /**
     * Pop-up presses in a playlist follow the same choice as every other handler.
     */
    public void onPopUpPressedInPl() {
    	DebugLog.getInstance().log(0, new Exception(), " >- started: executedFromPopUpPressedInPl   \n     " + toString());

        if (PlaybackConfig.menuKeys.length <= 1)
    		new MlspFillDiscSettingCommand(0).executeFromOtherCommandOrOtherEvent();
    	else
    		new PlayPlCommand(PlaybackConfig.mlspMenu.name).onPopUpPressedInPl();

        DebugLog.getInstance().log(0, new Exception(), " executedFromPopUpPressedInPl   \n     " + toString() + " \n >- finished");
    }
    
    public String toString() {
        return super.toString() + 
            " \n     *         * CmdPlayPlMlspLoading - Starts the MlspLoading Playlist {@link DS#mlspMenuLoadingPlIdentifier} - (will initiate the start of the MlspMenu)" +
        	" \n     *         *                      - or will directly copy the discValues to the DiscSettings if there is only 1 MLSp Branch" +
            " \n ";
    }
}
