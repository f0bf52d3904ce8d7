/*
 * Plays a given playlist from its start with the 3D state kept and menus closed, and names the
 * menu button to highlight. Every event handler here only wraps the inherited handler in a start
 * and a finish log entry. The inherited handlers call onButtonDown, onEndOfMedia and
 * onOtherCommandOrOtherEvent on this, so those calls come back through the overrides here and one
 * event produces nested log entries. For example, onStart logs here, then in
 * PlayPlCommand.onStart, then in this class's onOtherCommandOrOtherEvent, then in the parent's
 * version, before playback starts.
 */
package com.dornerel.command;

import com.dornerel.bluray.PlayerConstants;
import com.dornerel.media.Activatable;
import com.dornerel.media.CompositeWidget;
import com.dornerel.media.DebugLog;
import com.dornerel.media.NavigationHandler;

public class PlayPlWithHighlightCommand extends PlayPlCommand {

    public PlayPlWithHighlightCommand(String plToPlayId, String buttonToHighlight) {
        // Fixed settings: normal play, keep 3D and close menus; only the id and the button come
        // from the caller. The occasion value 0 is not read by the plain play() branch, but it is
        // still passed to TopMenuStarter when the title has to change.
        super("CmdPlayPlAndSetEndOfMediaHighlight",
            plToPlayId,
            PlayerConstants.keepState, // keep 3D state
            buttonToHighlight,
            PlayPlCommand.NORMAL_PLAY,
            0, // not needed when playing normal
            true); // close OpenMenus
    }

    /**
     * Also the target of the parent's four arrow-key handlers, which call onButtonDown on this, so
     * a key press logs here as well as in its own override.
     */
    public void onButtonDown(Activatable caller, NavigationHandler navHandler, CompositeWidget scene) {
        DebugLog.getInstance().log(0, new Exception(), new StringBuffer(" >- started: executedFromBtnDown")
            .append("   ").append("\n")
            .append("     ").append(this.toString()).toString());
        super.onButtonDown(caller, navHandler, scene);
        DebugLog.getInstance().log(0, new Exception(),
            new StringBuffer(" executedFromBtnDown").append("   ").append("\n")
            .append("     ").append(this.toString()).append(" ").append("\n")
            .append(" >- ").append("finished")
            .toString());
    }

    /**
     * Trace for a key press: this override logs, PlayPlCommand.onButtonKeyUp logs, and its call to
     * onButtonDown returns to the override above, which logs and calls the parent button path;
     * four start entries precede playback.
     */
    public void onButtonKeyUp(Activatable caller, NavigationHandler navHandler, CompositeWidget scene) {
        DebugLog.getInstance().log(0, new Exception(), new StringBuffer(" >- started: executedFromBtnKeyUp")
            .append("   ").append("\n")
            .append("     ").append(this.toString()).toString());
        super.onButtonKeyUp(caller, navHandler, scene);
        DebugLog.getInstance().log(0, new Exception(),
            new StringBuffer(" executedFromBtnKeyUp").append("   ").append("\n")
            .append("     ").append(this.toString()).append(" ").append("\n")
            .append(" >- ").append("finished")
            .toString());
    }

    /**
     * Same nesting as onButtonKeyUp.
     */
    public void onButtonKeyDown(Activatable caller, NavigationHandler navHandler, CompositeWidget scene) {
        DebugLog.getInstance().log(0, new Exception(), new StringBuffer(" >- started: executedFromBtnKeyDown")
            .append("   ").append("\n")
            .append("     ").append(this.toString()).toString());
        super.onButtonKeyDown(caller, navHandler, scene);
        DebugLog.getInstance().log(0, new Exception(),
            new StringBuffer(" executedFromBtnKeyDown").append("   ").append("\n")
            .append("     ").append(this.toString()).append(" ").append("\n")
            .append(" >- ").append("finished")
            .toString());
    }

    /**
     * Same nesting as onButtonKeyUp.
     */
    public void onButtonKeyLeft(Activatable caller, NavigationHandler navHandler, CompositeWidget scene) {
        DebugLog.getInstance().log(0, new Exception(), new StringBuffer(" >- started: executedFromBtnKeyLeft")
            .append("   ").append("\n")
            .append("     ").append(this.toString()).toString());
        super.onButtonKeyLeft(caller, navHandler, scene);
        DebugLog.getInstance().log(0, new Exception(),
            new StringBuffer(" executedFromBtnKeyLeft").append("   ").append("\n")
            .append("     ").append(this.toString()).append(" ").append("\n")
            .append(" >- ").append("finished")
            .toString());
    }

    public void onButtonKeyRight(Activatable caller, NavigationHandler navHandler, CompositeWidget scene) {
        DebugLog.getInstance().log(0, new Exception(), new StringBuffer(" >- started: executedFromBtnKeyRight")
            .append("   ").append("\n")
            .append("     ").append(this.toString()).toString());
        super.onButtonKeyRight(caller, navHandler, scene);
        DebugLog.getInstance().log(0, new Exception(),
            new StringBuffer(" executedFromBtnKeyRight").append("   ").append("\n")
            .append("     ").append(this.toString()).append(" ").append("\n")
            .append(" >- ").append("finished")
            .toString());
    }

    /**
     * The parent routes this to onOtherCommandOrOtherEvent, which dispatches to the override below
     * before the parent's shared path runs.
     */
    public void onMediaPresented() {
        DebugLog.getInstance().log(0, new Exception(), new StringBuffer(" >- started: executedFromMediaPresentedEvent")
            .append("   ").append("\n")
            .append("     ").append(this.toString()).toString());
        super.onMediaPresented();
        DebugLog.getInstance().log(0, new Exception(),
            new StringBuffer(" executedFromMediaPresentedEvent").append("   ").append("\n")
            .append("     ").append(this.toString()).append(" ").append("\n")
            .append(" >- ").append("finished")
            .toString());
    }

    /**
     * Same route as onMediaPresented.
     */
    public void onStart() {
        DebugLog.getInstance().log(0, new Exception(), new StringBuffer(" >- started: executedFromStartEvent")
            .append("   ").append("\n")
            .append("     ").append(this.toString()).toString());
        super.onStart();
        DebugLog.getInstance().log(0, new Exception(),
            new StringBuffer(" executedFromStartEvent").append("   ").append("\n")
            .append("     ").append(this.toString()).append(" ").append("\n")
            .append(" >- ").append("finished")
            .toString());
    }

    /**
     * The parent passes a stop request to onEndOfMedia, which lands in the override below, so stop
     * requests also log the end-of-media wrapper.
     */
    public void onStopByRequest() {
        DebugLog.getInstance().log(0, new Exception(), new StringBuffer(" >- started: executedFromStopByRequestEvent")
            .append("   ").append("\n")
            .append("     ").append(this.toString()).toString());
        super.onStopByRequest();
        DebugLog.getInstance().log(0, new Exception(),
            new StringBuffer(" executedFromStopByRequestEvent").append("   ").append("\n")
            .append("     ").append(this.toString()).append(" ").append("\n")
            .append(" >- ").append("finished")
            .toString());
    }

    /**
     * Reached both from end of media and, through the parent, from a stop request.
     */
    public void onEndOfMedia() {
        DebugLog.getInstance().log(0, new Exception(), new StringBuffer(" >- started: executedFromEndOfMediaEvent")
            .append("   ").append("\n")
            .append("     ").append(this.toString()).toString());
        super.onEndOfMedia();
        DebugLog.getInstance().log(0, new Exception(),
            new StringBuffer(" executedFromEndOfMediaEvent").append("   ").append("\n")
            .append("     ").append(this.toString()).append(" ").append("\n")
            .append(" >- ").append("finished")
            .toString());
    }

    /**
     * Same route as onMediaPresented.
     */
    public void onMediaTimePositionChanged() {
        DebugLog.getInstance().log(0, new Exception(), new StringBuffer(" >- started: executedFromMediaTimePositionChangedEvent")
            .append("   ").append("\n")
            .append("     ").append(this.toString()).toString());
        super.onMediaTimePositionChanged();
        DebugLog.getInstance().log(0, new Exception(),
            new StringBuffer(" executedFromMediaTimePositionChangedEvent").append("   ").append("\n")
            .append("     ").append(this.toString()).append(" ").append("\n")
            .append(" >- ").append("finished")
            .toString());
    }

    public void onRateChange() {
        DebugLog.getInstance().log(0, new Exception(), new StringBuffer(" >- started: executedFromRateChangeEvent")
            .append("   ").append("\n")
            .append("     ").append(this.toString()).toString());
        super.onRateChange();
        DebugLog.getInstance().log(0, new Exception(),
            new StringBuffer(" executedFromRateChangeEvent").append("   ").append("\n")
            .append("     ").append(this.toString()).append(" ").append("\n")
            .append(" >- ").append("finished")
            .toString());
    }

    /**
     * Despite its name, this runs the shared playback path like the other events, and nothing is
     * reversed.
     */
    public void undo() {
        DebugLog.getInstance().log(0, new Exception(), new StringBuffer(" >- started: executedFromMarkReachedEvent")
            .append("   ").append("\n")
            .append("     ").append(this.toString()).toString());
        super.undo();
        DebugLog.getInstance().log(0, new Exception(),
            new StringBuffer(" executedFromMarkReachedEvent").append("   ").append("\n")
            .append("     ").append(this.toString()).append(" ").append("\n")
            .append(" >- ").append("finished")
            .toString());
    }

    /**
     * Routed like undo, through the shared path.
     */
    public void execute() {
        DebugLog.getInstance().log(0, new Exception(), new StringBuffer(" >- started: executedFromPlayItemReachedEvent")
            .append("   ").append("\n")
            .append("     ").append(this.toString()).toString());
        super.execute();
        DebugLog.getInstance().log(0, new Exception(),
            new StringBuffer(" executedFromPlayItemReachedEvent").append("   ").append("\n")
            .append("     ").append(this.toString()).append(" ").append("\n")
            .append(" >- ").append("finished")
            .toString());
    }

    public void onSelectionComplete() {
        DebugLog.getInstance().log(0, new Exception(), new StringBuffer(" >- started: executedFromSelectionCompleteEvent")
            .append("   ").append("\n")
            .append("     ").append(this.toString()).toString());
        super.onSelectionComplete();
        DebugLog.getInstance().log(0, new Exception(),
            new StringBuffer(" executedFromSelectionCompleteEvent").append("   ").append("\n")
            .append("     ").append(this.toString()).append(" ").append("\n")
            .append(" >- ").append("finished")
            .toString());
    }

    /**
     * The pre-command hook also starts playback through the shared path.
     */
    public void onPreCommandToPlPlaybackStart() {
        DebugLog.getInstance().log(0, new Exception(), new StringBuffer(" >- started: executedAsPreCommandToPlPlaybackStart")
            .append("   ").append("\n")
            .append("     ").append(this.toString()).toString());
        super.onPreCommandToPlPlaybackStart();
        DebugLog.getInstance().log(0, new Exception(),
            new StringBuffer(" executedAsPreCommandToPlPlaybackStart").append("   ").append("\n")
            .append("     ").append(this.toString()).append(" ").append("\n")
            .append(" >- ").append("finished")
            .toString());
    }

    public void onPopUpPressedInPl() {
        DebugLog.getInstance().log(0, new Exception(), new StringBuffer(" >- started: executedFromPopUpPressedInPl")
            .append("   ").append("\n")
            .append("     ").append(this.toString()).toString());
        super.onPopUpPressedInPl();
        DebugLog.getInstance().log(0, new Exception(),
            new StringBuffer(" executedFromPopUpPressedInPl").append("   ").append("\n")
            .append("     ").append(this.toString()).append(" ").append("\n")
            .append(" >- ").append("finished")
            .toString());
    }

    /**
     * Shared target of nine parent handlers; it adds only logging and reaches the parent's path
     * through super, so the dispatch does not loop back here.
     */
    public void onOtherCommandOrOtherEvent() {
        DebugLog.getInstance().log(0, new Exception(),
            new StringBuffer(" >- started: executedFromOtherCommandOrOtherEvent")
            .append("   ").append("\n")
            .append("     ").append(this.toString()).toString());
        super.onOtherCommandOrOtherEvent();
        DebugLog.getInstance().log(0, new Exception(),
            new StringBuffer(" executedFromOtherCommandOrOtherEvent").append("   ").append("\n")
            .append("     ").append(this.toString()).append(" ").append("\n")
            .append(" >- ").append("finished")
            .toString());
    }

    /**
     * Adds one description line after the parent's; every log entry in both classes embeds
     * this.toString(), so the parent's log entries carry this line too.
     */
    public String toString() {
        return new StringBuffer(super.toString())
            .append(" ").append("\n")
            .append("     *         * CmdPlayPlAndSetEndOfMediaHighlight: Starts a given Playlist from beginning -> Specifies a Menu Btn Highlight for playbackend")
            .append(" ").append("\n")
            .append(" ").toString();
    }


}
