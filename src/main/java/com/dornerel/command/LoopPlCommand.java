/*
 * Plays a playlist as a loop by reusing PlayPlCommand with fixed settings. Each override logs a
 * start marker, sets the BlurayMenuManager loop indicator to true, calls the same-named inherited
 * handler and logs a finish marker. Because the flag is set before the super call, it is already
 * true while the inherited playback logic runs. It also stays true if that logic throws, since
 * nothing here resets it. Resetting the indicator is left to other code, because no method here
 * ever sets it to false.
 */
package com.dornerel.command;

import com.dornerel.app.menu.BlurayMenuManager;
import com.dornerel.bluray.PlayerConstants;
import com.dornerel.media.Activatable;
import com.dornerel.media.CompositeWidget;
import com.dornerel.media.DebugLog;
import com.dornerel.media.NavigationHandler;

/**
 * Only the playlist name varies between instances; all other playback settings are fixed by the
 * constructor.
 */
public class LoopPlCommand extends PlayPlCommand {
    public LoopPlCommand(final String playlistName) {
        // Passes keepState, the "UNDEFINED_String" sentinel, NORMAL_PLAY, 0 and false to
        // PlayPlCommand, so every instance differs only in playlistName.
        super("CmdLoopPl", playlistName, PlayerConstants.keepState, "UNDEFINED_String", PlayPlCommand.NORMAL_PLAY, 0, false);
    }

    public void onButtonDown(final Activatable activatable, final NavigationHandler navigationHandler, final CompositeWidget compositeWidget) {
        DebugLog.getInstance().log(0, new Exception(), " >- started: executedFromBtnDown   \n     " + this.toString());
        // The indicator is a shared static setting on BlurayMenuManager rather than a field of
        // this command, so it affects whatever reads it after this call.
        BlurayMenuManager.setLoopIndicator(true);
        super.onButtonDown(activatable, navigationHandler, compositeWidget);
        DebugLog.getInstance().log(0, new Exception(), " executedFromBtnDown   \n     " + this.toString() + " \n >- finished");
    }

    public void onButtonKeyUp(final Activatable activatable, final NavigationHandler navigationHandler, final CompositeWidget compositeWidget) {
        DebugLog.getInstance().log(0, new Exception(), " >- started: executedFromBtnKeyUp   \n     " + this.toString());
        BlurayMenuManager.setLoopIndicator(true);
        super.onButtonKeyUp(activatable, navigationHandler, compositeWidget);
        DebugLog.getInstance().log(0, new Exception(), " executedFromBtnKeyUp   \n     " + this.toString() + " \n >- finished");
    }

    public void onButtonKeyDown(final Activatable activatable, final NavigationHandler navigationHandler, final CompositeWidget compositeWidget) {
        DebugLog.getInstance().log(0, new Exception(), " >- started: executedFromBtnKeyDown   \n     " + this.toString());
        BlurayMenuManager.setLoopIndicator(true);
        // Button key handlers pass the activatable, navigation handler and widget through
        // unchanged; this class does not inspect them.
        super.onButtonKeyDown(activatable, navigationHandler, compositeWidget);
        DebugLog.getInstance().log(0, new Exception(), " executedFromBtnKeyDown   \n     " + this.toString() + " \n >- finished");
    }

    public void onButtonKeyLeft(final Activatable activatable, final NavigationHandler navigationHandler, final CompositeWidget compositeWidget) {
        DebugLog.getInstance().log(0, new Exception(), " >- started: executedFromBtnKeyLeft   \n     " + this.toString());
        BlurayMenuManager.setLoopIndicator(true);
        super.onButtonKeyLeft(activatable, navigationHandler, compositeWidget);
        DebugLog.getInstance().log(0, new Exception(), " executedFromBtnKeyLeft   \n     " + this.toString() + " \n >- finished");
    }

    public void onButtonKeyRight(final Activatable activatable, final NavigationHandler navigationHandler, final CompositeWidget compositeWidget) {
        DebugLog.getInstance().log(0, new Exception(), " >- started: executedFromBtnKeyRight   \n     " + this.toString());
        BlurayMenuManager.setLoopIndicator(true);
        super.onButtonKeyRight(activatable, navigationHandler, compositeWidget);
        DebugLog.getInstance().log(0, new Exception(), " executedFromBtnKeyRight   \n     " + this.toString() + " \n >- finished");
    }

    public void onMediaPresented() {
        DebugLog.getInstance().log(0, new Exception(), " >- started: executedFromMediaPresentedEvent   \n     " + this.toString());
        BlurayMenuManager.setLoopIndicator(true);
        // Media event handlers take no arguments and follow the same set-then-delegate order as
        // the button handlers.
        super.onMediaPresented();
        DebugLog.getInstance().log(0, new Exception(), " executedFromMediaPresentedEvent   \n     " + this.toString() + " \n >- finished");
    }

    public void onStart() {
        DebugLog.getInstance().log(0, new Exception(), " >- started: executedFromStartEvent   \n     " + this.toString());
        BlurayMenuManager.setLoopIndicator(true);
        super.onStart();
        DebugLog.getInstance().log(0, new Exception(), " executedFromStartEvent   \n     " + this.toString() + " \n >- finished");
    }

    public void onStopByRequest() {
        DebugLog.getInstance().log(0, new Exception(), " >- started: executedFromStopByRequestEvent   \n     " + this.toString());
        BlurayMenuManager.setLoopIndicator(true);
        super.onStopByRequest();
        DebugLog.getInstance().log(0, new Exception(), " executedFromStopByRequestEvent   \n     " + this.toString() + " \n >- finished");
    }

    public void onEndOfMedia() {
        DebugLog.getInstance().log(0, new Exception(), " >- started: executedFromEndOfMediaEvent   \n     " + this.toString());
        BlurayMenuManager.setLoopIndicator(true);
        // On end of media the flag is set again before the inherited handler runs, so it is true
        // even if something cleared it during playback.
        super.onEndOfMedia();
        DebugLog.getInstance().log(0, new Exception(), " executedFromEndOfMediaEvent   \n     " + this.toString() + " \n >- finished");
    }

    public void onMediaTimePositionChanged() {
        DebugLog.getInstance().log(0, new Exception(), " >- started: executedFromMediaTimePositionChangedEvent   \n     " + this.toString());
        BlurayMenuManager.setLoopIndicator(true);
        super.onMediaTimePositionChanged();
        DebugLog.getInstance().log(0, new Exception(), " executedFromMediaTimePositionChangedEvent   \n     " + this.toString() + " \n >- finished");
    }

    public void onRateChange() {
        DebugLog.getInstance().log(0, new Exception(), " >- started: executedFromRateChangeEvent   \n     " + this.toString());
        BlurayMenuManager.setLoopIndicator(true);
        // Rate changes also set the flag, so every event path this class overrides leaves the
        // indicator true.
        super.onRateChange();
        DebugLog.getInstance().log(0, new Exception(), " executedFromRateChangeEvent   \n     " + this.toString() + " \n >- finished");
    }

    public void undo() {
        DebugLog.getInstance().log(0, new Exception(), " >- started: executedFromMarkReachedEvent   \n     " + this.toString());
        BlurayMenuManager.setLoopIndicator(true);
        // Logs under the MarkReached label, matching the label used by the other commands for
        // undo.
        super.undo();
        DebugLog.getInstance().log(0, new Exception(), " executedFromMarkReachedEvent   \n     " + this.toString() + " \n >- finished");
    }

    public void execute() {
        DebugLog.getInstance().log(0, new Exception(), " >- started: executedFromPlayItemReachedEvent   \n     " + this.toString());
        BlurayMenuManager.setLoopIndicator(true);
        // Logs under the PlayItemReached label; the inherited execute does the actual playback
        // work.
        super.execute();
        DebugLog.getInstance().log(0, new Exception(), " executedFromPlayItemReachedEvent   \n     " + this.toString() + " \n >- finished");
    }

    public void onSelectionComplete() {
        DebugLog.getInstance().log(0, new Exception(), " >- started: executedFromSelectionCompleteEvent   \n     " + this.toString());
        BlurayMenuManager.setLoopIndicator(true);
        super.onSelectionComplete();
        DebugLog.getInstance().log(0, new Exception(), " executedFromSelectionCompleteEvent   \n     " + this.toString() + " \n >- finished");
    }

    public void onPreCommandToPlPlaybackStart() {
        DebugLog.getInstance().log(0, new Exception(), " >- started: executedAsPreCommandToPlPlaybackStart   \n     " + this.toString());
        BlurayMenuManager.setLoopIndicator(true);
        // The pre-command hook sets the flag like every other path, so it is already true before
        // the inherited playback-start logic runs.
        super.onPreCommandToPlPlaybackStart();
        DebugLog.getInstance().log(0, new Exception(), " executedAsPreCommandToPlPlaybackStart   \n     " + this.toString() + " \n >- finished");
    }

    public void onPopUpPressedInPl() {
        DebugLog.getInstance().log(0, new Exception(), " >- started: executedFromPopUpPressedInPl   \n     " + this.toString());
        BlurayMenuManager.setLoopIndicator(true);
        super.onPopUpPressedInPl();
        DebugLog.getInstance().log(0, new Exception(), " executedFromPopUpPressedInPl   \n     " + this.toString() + " \n >- finished");
    }

    public void onOtherCommandOrOtherEvent() {
        DebugLog.getInstance().log(0, new Exception(), " >- started: executedFromOtherCommandOrOtherEvent   \n     " + this.toString());
        // Calls the inherited onOtherCommandOrOtherEvent directly, so a loop started from another
        // command sets the flag exactly as an event-driven one does.
        BlurayMenuManager.setLoopIndicator(true);
        super.onOtherCommandOrOtherEvent();
        DebugLog.getInstance().log(0, new Exception(), " executedFromOtherCommandOrOtherEvent   \n     " + this.toString() + " \n >- finished");
    }

    @Override
    public String toString() {
        // Adds this command's description to the PlayPlCommand text, so log output shows both the
        // loop role and the inherited playlist details.
        return (super.toString() + " \n     *         * CmdLoopPl - loops the specified playlist (restarts it) sets the loop indicator in StdApplikationManager" + " \n ");
    }
}
