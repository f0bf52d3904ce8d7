/*
 * Brackets each handler with debug log entries like the play-or-resume command above, but decides
 * whether to resume from a stored playback setting rather than from the player's last chapter. The
 * constructor gives the superclass the RESUME_PLAY_SETTINGS_TIME mode and reuses the playlist name
 * as the key into the playback settings. getResumeCount maps that key to a setting id through
 * PlaybackConfig.list, then reads that setting's resume time through PlaybackConfig.item.
 * hasResumeValues reports whether that time is positive. Each handler logs, delegates to the
 * superclass and logs again, adding nothing else.
 */
package com.dornerel.command;

import com.dornerel.config.PlaybackConfig;
import com.dornerel.media.Activatable;
import com.dornerel.media.CompositeWidget;
import com.dornerel.media.DebugLog;
import com.dornerel.media.NavigationHandler;

/**
* CmdPlayOrSettingResumePl
*   - either plays or resumes a given playlist.
*     will resume when resume values are present
*   - resumetime will be taking from settings resumeTime
*
* Every handler logs its start and finish around the inherited handler.
*/
public class CmdPlayOrSettingResumePl extends PlayPlCommand {
    
    /**
     * Holds the playlist name given to the constructor. It serves only as the lookup key into the
     * playback settings, not to find a player.
     */
    protected String settingKey;
    /**
     * Never assigned in this class, so it keeps Java's default null and getResumeValues returns
     * null unless a subclass sets it.
     */
    protected String[] resumeValues;
    
    public CmdPlayOrSettingResumePl(String playlistName, boolean keepHistory) {
        // keepState is referenced without qualification, so it resolves to a member this class
        // inherits. Apart from the class name string, the arguments differ from the chapter-based
        // command only in the RESUME_PLAY_SETTINGS_TIME mode constant.
        super("CmdPlayOrSettingResumePl", playlistName, keepState, "UNDEFINED_String", PlayPlCommand.RESUME_PLAY_SETTINGS_TIME, 0, keepHistory);
        // The playlist name is kept only as a settings key. Renaming a playlist without its
        // setting entry changes what getResumeCount finds.
        this.settingKey = playlistName;
    }

    /**
     * Logs around the inherited button-down handler.
     */
    public void onButtonDown(Activatable activatable, NavigationHandler navigationHandler, CompositeWidget compositeWidget) {
        // Logged before delegating, so the entry reflects state before the inherited handler runs.
        // A new Exception is built per call to capture the current call stack for the logger.
        DebugLog.getInstance().log(0, new Exception(), " >- started: executedFromBtnDown   \n     " +this.toString());
        super.onButtonDown(activatable, navigationHandler, compositeWidget);
        // With no try/finally, this finish entry is skipped if the inherited handler throws.
        DebugLog.getInstance().log(0, new Exception(), " executedFromBtnDown   \n     " +this.toString() +" \n >- finished");
        return;
    }

    
    /**
     * Logs around the inherited key-up handler.
     */
    public void onButtonKeyUp(Activatable activatable, NavigationHandler navigationHandler, CompositeWidget compositeWidget) {
        DebugLog.getInstance().log(0, new Exception(), " >- started: executedFromBtnKeyUp   \n     " +this.toString());
        // Same bracketing as the button-down handler. Only the tag text distinguishes the handlers
        // in the log.
        super.onButtonKeyUp(activatable, navigationHandler, compositeWidget);
        DebugLog.getInstance().log(0, new Exception(), " executedFromBtnKeyUp   \n     " +this.toString() +" \n >- finished");
        return;
    }

    
    /**
     * Logs around the inherited key-down handler.
     */
    public void onButtonKeyDown(Activatable activatable, NavigationHandler navigationHandler, CompositeWidget compositeWidget) {
        DebugLog.getInstance().log(0, new Exception(), " >- started: executedFromBtnKeyDown   \n     " +this.toString());
        super.onButtonKeyDown(activatable, navigationHandler, compositeWidget);
        DebugLog.getInstance().log(0, new Exception(), " executedFromBtnKeyDown   \n     " +this.toString() +" \n >- finished");
        return;
    }
    
    
    /**
     * Logs around the inherited key-left handler.
     */
    public void onButtonKeyLeft(Activatable activatable, NavigationHandler navigationHandler, CompositeWidget compositeWidget) {
        DebugLog.getInstance().log(0, new Exception(), " >- started: executedFromBtnKeyLeft   \n     " +this.toString());
        super.onButtonKeyLeft(activatable, navigationHandler, compositeWidget);
        DebugLog.getInstance().log(0, new Exception(), " executedFromBtnKeyLeft   \n     " +this.toString() +" \n >- finished");
        return;
    }
    
    
    /**
     * Logs around the inherited key-right handler.
     */
    public void onButtonKeyRight(Activatable activatable, NavigationHandler navigationHandler, CompositeWidget compositeWidget) {
        DebugLog.getInstance().log(0, new Exception(), " >- started: executedFromBtnKeyRight   \n     " +this.toString());
        super.onButtonKeyRight(activatable, navigationHandler, compositeWidget);
        DebugLog.getInstance().log(0, new Exception(), " executedFromBtnKeyRight   \n     " +this.toString() +" \n >- finished");
        return;
    }
    
    public void onMediaPresented(){
        DebugLog.getInstance().log(0, new Exception(), " >- started: executedFromMediaPresentedEvent   \n     " +this.toString());
        super.onMediaPresented();
        DebugLog.getInstance().log(0, new Exception(), " executedFromMediaPresentedEvent   \n     " +this.toString() +" \n >- finished");
        return;
    }

    
    public void onStart(){
        DebugLog.getInstance().log(0, new Exception(), " >- started: executedFromStartEvent   \n     " +this.toString());
        super.onStart();
        DebugLog.getInstance().log(0, new Exception(), " executedFromStartEvent   \n     " +this.toString() +" \n >- finished");
        return;
    }

    
    public void onStopByRequest(){
        DebugLog.getInstance().log(0, new Exception(), " >- started: executedFromStopByRequestEvent   \n     " +this.toString());
        super.onStopByRequest();
        DebugLog.getInstance().log(0, new Exception(), " executedFromStopByRequestEvent   \n     " +this.toString() +" \n >- finished");
        return;
        
    }
    
    
    public void onEndOfMedia(){
        DebugLog.getInstance().log(0, new Exception(), " >- started: executedFromEndOfMediaEvent   \n     " +this.toString());
        super.onEndOfMedia();
        DebugLog.getInstance().log(0, new Exception(), " executedFromEndOfMediaEvent   \n     " +this.toString() +" \n >- finished");
        return;
    }

    
    public void onMediaTimePositionChanged(){
        DebugLog.getInstance().log(0, new Exception(), " >- started: executedFromMediaTimePositionChangedEvent   \n     " +this.toString());
        super.onMediaTimePositionChanged();
        DebugLog.getInstance().log(0, new Exception(), " executedFromMediaTimePositionChangedEvent   \n     " +this.toString() +" \n >- finished");
        return;
    }

    public void onRateChange(){
        DebugLog.getInstance().log(0, new Exception(), " >- started: executedFromRateChangeEvent   \n     " +this.toString());
        super.onRateChange();
        DebugLog.getInstance().log(0, new Exception(), " executedFromRateChangeEvent   \n     " +this.toString() +" \n >- finished");
        return;
    }
    
    
    /**
     * Handler for the mark-reached event.
     */
    public void undo(){
        DebugLog.getInstance().log(0, new Exception(), " >- started: executedFromMarkReachedEvent   \n     " +this.toString());
        // The log tag names the mark-reached event although the method overrides undo, so log
        // searches must use that tag.
        super.undo();
        DebugLog.getInstance().log(0, new Exception(), " executedFromMarkReachedEvent   \n     " +this.toString() +" \n >- finished");
        return;
    }

    
    /**
     * Handler for the play-item-reached event.
     */
    public void execute(){
        DebugLog.getInstance().log(0, new Exception(), " >- started: executedFromPlayItemReachedEvent   \n     " +this.toString());
        // Likewise, execute is logged under the play-item-reached tag.
        super.execute();
        DebugLog.getInstance().log(0, new Exception(), " executedFromPlayItemReachedEvent   \n     " +this.toString() +" \n >- finished");
        return;
    }
    

    public void onSelectionComplete(){
        DebugLog.getInstance().log(0, new Exception(), " >- started: executedFromSelectionCompleteEvent   \n     " +this.toString());
        super.onSelectionComplete();
        DebugLog.getInstance().log(0, new Exception(), " executedFromSelectionCompleteEvent   \n     " +this.toString() +" \n >- finished");
        return;
    }
    

    public void onPreCommandToPlPlaybackStart(){
        DebugLog.getInstance().log(0, new Exception(), " >- started: executedAsPreCommandToPlPlaybackStart   \n     " +this.toString());
        super.onPreCommandToPlPlaybackStart();
        DebugLog.getInstance().log(0, new Exception(), " executedAsPreCommandToPlPlaybackStart   \n     " +this.toString() +" \n >- finished");
        return;
    }
    
    
    public void onPopUpPressedInPl(){
        DebugLog.getInstance().log(0, new Exception(), " >- started: executedFromPopUpPressedInPl   \n     " +this.toString());
        super.onPopUpPressedInPl();
        DebugLog.getInstance().log(0, new Exception(), " executedFromPopUpPressedInPl   \n     " +this.toString() +" \n >- finished");
        return;
    }
    
    
    public void onOtherCommandOrOtherEvent(){
        DebugLog.getInstance().log(0, new Exception(), " >- started: executedFromOtherCommandOrOtherEvent   \n     " +this.toString());
        super.onOtherCommandOrOtherEvent();
        DebugLog.getInstance().log(0, new Exception(), " executedFromOtherCommandOrOtherEvent   \n     " +this.toString() +" \n >- finished");
        return;
    }
    
    
    
    /**
     * Resolves the setting key and reads the stored resume value.
     */
    private int getResumeCount() {
        // The zero is overwritten unconditionally on the next line, so it is never returned as a
        // default.
        int resumeTime = 0;
        // Two lookups in order: the settings list turns the key into a setting id, then the
        // settings item returns the resume time for that id. What either returns for an unknown
        // key is decided by PlaybackConfig, and an exception from either propagates out of
        // hasResumeValues.
        resumeTime = PlaybackConfig.item.getResumeTime(PlaybackConfig.list.getSettingId(this.settingKey));
        return resumeTime;
    }

    

    public String[] getResumeValues() {
        return this.resumeValues;
    }

    
    /**
     * True when the setting holds a positive resume value.
     */
    public boolean hasResumeValues() {
        boolean resume = false;
        // Only a strictly positive resume time counts: a stored value of 120 gives true, while 0
        // or any negative value gives false.
        if ((this.getResumeCount() > 0)) {
            resume = true;
        }
        return resume;
    }
    
    
    public String toString(){
        // String.valueOf turns a null from the superclass toString into the text "null". Both
        // description lines below are appended after the superclass text.
        StringBuffer sb = new StringBuffer(String.valueOf(super.toString()));
        sb.append(" \n     *         * CmdPlayOrSettingResumePl - either plays or resumes a given playlist. will resume when resume values are present");
        // This second line also appears in every log entry, because each handler logs toString
        // twice.
        sb.append(" \n     *         *                          -  resumetime will be taking from settings resumeTime");
        sb.append(" \n ");
        return sb.toString();
    }
        
}
