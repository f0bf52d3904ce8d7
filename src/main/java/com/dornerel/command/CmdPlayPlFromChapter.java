/*
 * Makes a chosen playlist start at a chosen chapter. The constructor turns the one-based chapter
 * the user pressed into a zero-based index and hands it, with keepState and the CHAPTER_PLAY mode,
 * to PlayPlCommand. Each button and event handler then wraps the inherited behaviour between two
 * DebugLog entries: a start entry before the super call and a finish entry after it, both carrying
 * toString(). The two fields set here are not read again in this class, and all playback work is
 * left to the superclass.
 */
package com.dornerel.command;

import com.dornerel.bluray.PlayerConstants;
import com.dornerel.media.Activatable;
import com.dornerel.media.CompositeWidget;
import com.dornerel.media.DebugLog;
import com.dornerel.media.NavigationHandler;

/**
 * CmdPlayPlFromChapter: Starts a given Playlist from a given chapter -> DOES NOT Specifiy a Menu Btn Highlight for playbackend
 */
public class CmdPlayPlFromChapter extends PlayPlCommand {
    /**
     * These are placeholder values. Field initializers run after the superclass constructor
     * returns, and the constructor body then overwrites both fields, so these defaults exist only
     * while the superclass constructor runs.
     */
    protected String playlistName = "UNDEFINED_String";
    protected int    chapterIndex = -999;

    /**
     *  CmdPlayPlFromChapter: Starts a given Playlist from a given chapter -> DOES NOT Specifiy a Menu Btn Highlight for playbackend
     * @param playlistName - the name of the Playlist
     * @param chapterPressed  - the chapter user has selected and which manifested the pressing of this command
     */
    public CmdPlayPlFromChapter(String playlistName, int chapterPressed) {
    	// Passes PlayPlCommand this command's name, the playlist, keepState, a fixed
    	// UNDEFINED_String placeholder, the CHAPTER_PLAY mode, the zero-based chapter
    	// (chapterPressed 3 gives 2) and true. Java requires this call first, so the fields below
    	// are assigned only after it completes.
    	super("CmdPlayPlFromChapter", playlistName, PlayerConstants.keepState, "UNDEFINED_String", PlayPlCommand.CHAPTER_PLAY, chapterPressed - 1, true);

    	this.playlistName = playlistName;
        chapterIndex = chapterPressed - 1; // stored zero-based: chapter 1 becomes index 0
        // Negative indices are clamped: chapterPressed 0 gives -1, which becomes 0 here. The clamp
        // changes this field only.
        if (chapterIndex < 0)
            chapterIndex = 0;
    }
    
    /**
     * Logs a start entry, lets PlayPlCommand handle the press, then logs a finish entry. Each new
     * Exception captures the stack at its call site and passes it to the log call, and toString()
     * is built twice per invocation.
     */
    public void onButtonDown(Activatable source, NavigationHandler nh, CompositeWidget animator) {
    	DebugLog.getInstance().log(0, new Exception(), " >- started: executedFromBtnDown   \n     " + toString());

        // If the super call throws, the finish entry below is never written, so a start entry with
        // no matching finish shows where an exception escaped.
        super.onButtonDown(source, nh, animator);

        DebugLog.getInstance().log(0, new Exception(), " executedFromBtnDown   \n     " + toString() + " \n >- finished");
    }
    
    /**
     * The up key uses the same start, delegate and finish pattern as onButtonDown, and so does
     * every handler below.
     */
    public void onButtonKeyUp(Activatable source, NavigationHandler nh, CompositeWidget animator) {
    	DebugLog.getInstance().log(0, new Exception(), " >- started: executedFromBtnKeyUp   \n     " + toString());

        super.onButtonKeyUp(source, nh, animator);

        DebugLog.getInstance().log(0, new Exception(), " executedFromBtnKeyUp   \n     " + toString() + " \n >- finished");
    }

    public void onButtonKeyDown(Activatable source, NavigationHandler nh, CompositeWidget animator) {
    	DebugLog.getInstance().log(0, new Exception(), " >- started: executedFromBtnKeyDown   \n     " + toString());

        super.onButtonKeyDown(source, nh, animator);

        DebugLog.getInstance().log(0, new Exception(), " executedFromBtnKeyDown   \n     " + toString() + " \n >- finished");
    }

    public void onButtonKeyLeft(Activatable source, NavigationHandler nh, CompositeWidget animator) {
    	DebugLog.getInstance().log(0, new Exception(), " >- started: executedFromBtnKeyLeft   \n     " + toString());

        super.onButtonKeyLeft(source, nh, animator);

        DebugLog.getInstance().log(0, new Exception(), " executedFromBtnKeyLeft   \n     " + toString() + " \n >- finished");
    }

    public void onButtonKeyRight(Activatable source, NavigationHandler nh, CompositeWidget animator){
    	DebugLog.getInstance().log(0, new Exception(), " >- started: executedFromBtnKeyRight   \n     " + toString());

        super.onButtonKeyRight(source, nh, animator);

        DebugLog.getInstance().log(0, new Exception(), " executedFromBtnKeyRight   \n     " + toString() + " \n >- finished");
    }
    
    
    /**
     * Media and playback events are wrapped the same way; they have no arguments to pass on.
     */
    public void onMediaPresented() {
    	DebugLog.getInstance().log(0, new Exception(), " >- started: executedFromMediaPresentedEvent   \n     " + toString());

        super.onMediaPresented();

        DebugLog.getInstance().log(0, new Exception(), " executedFromMediaPresentedEvent   \n     " + toString() + " \n >- finished");
    }

    public void onStart() {
    	DebugLog.getInstance().log(0, new Exception(), " >- started: executedFromStartEvent   \n     " + toString());

        super.onStart();

        DebugLog.getInstance().log(0, new Exception(), " executedFromStartEvent   \n     " + toString() + " \n >- finished");
    }

    public void onStopByRequest() {
    	DebugLog.getInstance().log(0, new Exception(), " >- started: executedFromStopByRequestEvent   \n     " + toString());

        super.onStopByRequest();

        DebugLog.getInstance().log(0, new Exception(), " executedFromStopByRequestEvent   \n     " + toString() + " \n >- finished");
    }

    public void onEndOfMedia() {
    	DebugLog.getInstance().log(0, new Exception(), " >- started: executedFromEndOfMediaEvent   \n     " + toString());

        super.onEndOfMedia();

        DebugLog.getInstance().log(0, new Exception(), " executedFromEndOfMediaEvent   \n     " + toString() + " \n >- finished");
    }

    public void onMediaTimePositionChanged() {
    	DebugLog.getInstance().log(0, new Exception(), " >- started: executedFromMediaTimePositionChangedEvent   \n     " + toString());

        super.onMediaTimePositionChanged();

        DebugLog.getInstance().log(0, new Exception(), " executedFromMediaTimePositionChangedEvent   \n     " + toString() + " \n >- finished");
    }

    public void onRateChange() {
    	DebugLog.getInstance().log(0, new Exception(), " >- started: executedFromRateChangeEvent   \n     " + toString());

        super.onRateChange();

        DebugLog.getInstance().log(0, new Exception(), " executedFromRateChangeEvent   \n     " + toString() + " \n >- finished");
    }

    /**
     * Log entries for undo carry the executedFromMarkReachedEvent label, so look for that text,
     * not undo, when reading the log.
     */
    public void undo() {
    	DebugLog.getInstance().log(0, new Exception(), " >- started: executedFromMarkReachedEvent   \n     " + toString());

        super.undo();

        DebugLog.getInstance().log(0, new Exception(), " executedFromMarkReachedEvent   \n     " + toString() + " \n >- finished");
    }
    
    /**
     * Likewise, execute logs under the executedFromPlayItemReachedEvent label.
     */
    public void execute() {
    	DebugLog.getInstance().log(0, new Exception(), " >- started: executedFromPlayItemReachedEvent   \n     " + toString());

        super.execute();

        DebugLog.getInstance().log(0, new Exception(), " executedFromPlayItemReachedEvent   \n     " + toString() + " \n >- finished");
    }    

    public void onSelectionComplete() {
    	DebugLog.getInstance().log(0, new Exception(), " >- started: executedFromSelectionCompleteEvent   \n     " + toString());
    	
        super.onSelectionComplete(); 

        DebugLog.getInstance().log(0, new Exception(), " executedFromSelectionCompleteEvent   \n     " + toString() + " \n >- finished");
    }

    public void onPreCommandToPlPlaybackStart() {
    	DebugLog.getInstance().log(0, new Exception(), " >- started: executedAsPreCommandToPlPlaybackStart   \n     " + toString());

        super.onPreCommandToPlPlaybackStart();

        DebugLog.getInstance().log(0, new Exception(), " executedAsPreCommandToPlPlaybackStart   \n     " + toString() + " \n >- finished");
    }

    public void onPopUpPressedInPl() {
    	DebugLog.getInstance().log(0, new Exception(), " >- started: executedFromPopUpPressedInPl   \n     " + toString());

        super.onPopUpPressedInPl();

        DebugLog.getInstance().log(0, new Exception(), " executedFromPopUpPressedInPl   \n     " + toString() + " \n >- finished");
    }

    /**
     * Triggers from other commands or events go to the superclass and are logged like the rest.
     */
    public void onOtherCommandOrOtherEvent() {
    	DebugLog.getInstance().log(0, new Exception(), " >- started: executedFromOtherCommandOrOtherEvent   \n     " + toString());

        super.onOtherCommandOrOtherEvent();

        DebugLog.getInstance().log(0, new Exception(), " executedFromOtherCommandOrOtherEvent   \n     " + toString() + " \n >- finished");
    }
    
    /**
     * Appends this class's description to the superclass text. Every log entry above embeds this
     * whole string, so lengthening it lengthens each entry.
     */
    public String toString() {
        return super.toString() + 
        	" \n     *         * CmdPlayPlFromChapter: Starts a given Playlist from a given chapter -> DOES NOT Specifiy a Menu Btn Highlight for playbackend" +
        	" \n ";
    }
}
