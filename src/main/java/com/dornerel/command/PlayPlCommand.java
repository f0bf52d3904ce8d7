/*
 * Starts playback of one playlist, named by id or resolved to a number through
 * PlaybackConfig.list, after optionally closing open menus, recording a menu button to highlight
 * next and applying a 3D output choice. Each event entry point funnels into one of three paths:
 * onButtonDown for button presses and arrow keys, onEndOfMedia for end of media and stop requests,
 * and onOtherCommandOrOtherEvent for every other event. Each path first calls isPlaylistDefined,
 * which fills in the missing id or number and caches it in the fields, and then ends in
 * playPlInCorrectTitle. That method either restarts another title through BlurayXlet with a
 * TopMenuStarter, or starts the player directly in the way the PlaybackOccasion selects. The state
 * shared with other code is static: the highlight and play-all flags of BlurayMenuManager,
 * PlaybackConfig.output3D and SceneRenderer.screenBlack.
 */
package com.dornerel.command;

import com.dornerel.bluray.OnOffState;
import com.dornerel.bluray.PlayerConstants;
import com.dornerel.config.PlaybackConfig;
import com.dornerel.app.menu.BlurayMenuManager;
import com.dornerel.app.menu.TopMenuStarter;
import com.dornerel.playlist.StandardPlaylist;
import com.dornerel.bdStart.BlurayXlet;
import com.dornerel.media.Activatable;
import com.dornerel.media.CompositeWidget;
import com.dornerel.media.DebugLog;
import com.dornerel.media.NavigationHandler;
import com.dornerel.media.PlayerManager;
import com.dornerel.media.Refreshable;
import com.dornerel.media.SceneRenderer;

import org.bluray.system.RegisterAccess;

public class PlayPlCommand extends AbstractCommand {

    /**
     * The occasions are compared with equals in playPlInCorrectTitle, and PlaybackOccasion keeps
     * Object's identity equality, so only these shared instances select a branch; a new
     * PlaybackOccasion built with the same name falls through to plain play().
     */
    public static final PlaybackOccasion NORMAL_PLAY = new PlaybackOccasion("PlaybackOccasionNormalPlay");
    public static final PlaybackOccasion PLAY_ALL = new PlaybackOccasion("PlaybackOccasionPlayAll");
    public static final PlaybackOccasion RESUME_PLAY_PL_TIME = 
        new PlaybackOccasion("PlaybackOccasionResumePlayPlTime");
    public static final PlaybackOccasion RESUME_PLAY_SETTINGS_TIME = 
        new PlaybackOccasion("PlaybackOccasionResumePlaySettingsTime");
    public static final PlaybackOccasion CHAPTER_RESUME_PLAY_PL_CH = 
        new PlaybackOccasion("PlaybackOccasionChapterResumePlayPlCh");
    public static final PlaybackOccasion CHAPTER_RESUME_PLAY_SETTINGS_CH = 
        new PlaybackOccasion("PlaybackOccasionChapterResumePlaySettingsCh");
    public static final PlaybackOccasion TIME_PLAY = new PlaybackOccasion("PlaybackOccasionTimePlay");
    public static final PlaybackOccasion CHAPTER_PLAY = new PlaybackOccasion("PlaybackOccasionChapterPlay");
    /**
     * MENU_PLAY and NORMAL_PLAY have no branch of their own, and both start the player with
     * play().
     */
    public static final PlaybackOccasion MENU_PLAY = new PlaybackOccasion("PlaybackOccasionMenuPlay");

    /**
     * -999 means the number has not been looked up yet; isPlaylistDefined replaces it on the first
     * successful id lookup, so later calls on the same command skip that lookup, and toString
     * prints a note instead of the value.
     */
    protected int plToPlayNr = -999;
    /**
     * Either the id or the number must be known; when the id is null or this marker,
     * isPlaylistDefined tries to derive it from plToPlayNr.
     */
    protected String plToPlayId = "UNDEFINED_String";
    /**
     * keepState leaves PlaybackConfig.output3D untouched; any other state sets it to true only if
     * it equals onState.
     */
    protected OnOffState outputMode3D = PlayerConstants.keepState;
    /**
     * Handed to BlurayMenuManager.setNextBtnHighlight before playback starts; null and the marker
     * value are not passed on.
     */
    protected String buttonToHighlight = "UNDEFINED_String";
    protected PlaybackOccasion playbackOccasion = PlayPlCommand.NORMAL_PLAY;
    /**
     * Argument for the occasion: the chapter for CHAPTER_PLAY and the time for TIME_PLAY. It is
     * also passed on to TopMenuStarter when the title must change, and the other occasions ignore
     * it within the same title.
     */
    protected int playbackOccasionValue = 0;
    /**
     * When true, menus are closed before playback; the button path closes them unconditionally,
     * while the event paths close them only when a visible, focused menu exists.
     */
    private boolean closeOpenMenus = true;

    /**
     * Plain play from the start of the given playlist: 3D state kept, no button highlight,
     * occasion value 0 and menus closed. The assignments repeat the field initialisers, so every
     * command built here starts from the same state.
     */
    public PlayPlCommand(String plToPlayId) {
        super("CmdPlayPl");
        this.plToPlayId = plToPlayId;
        this.plToPlayNr = -999;
        this.outputMode3D = PlayerConstants.keepState;
        this.buttonToHighlight = "UNDEFINED_String";
        this.playbackOccasion = PlayPlCommand.NORMAL_PLAY;
        this.playbackOccasionValue = 0;
        closeOpenMenus = true;
    }

    /**
     * Full form for subclasses, which choose the command name and every setting. plToPlayNr is
     * always reset to -999, so the number is always resolved from the id on first use.
     */
    protected PlayPlCommand(String commandName,
                            String plToPlayId,
                            OnOffState outputMode3D,
                            String buttonToHighlight,
                            PlaybackOccasion playbackOccasion,
                            int playbackOccasionValue,
                            boolean closeOpenMenus) {
        super(commandName);
        this.plToPlayId = plToPlayId;
        this.plToPlayNr = -999;
        this.outputMode3D = outputMode3D;
        this.buttonToHighlight = buttonToHighlight;
        this.playbackOccasion = playbackOccasion;
        this.playbackOccasionValue = playbackOccasionValue;
        // Negative values are clamped, so for example -5 becomes 0 before it reaches the player or
        // TopMenuStarter.
        if (this.playbackOccasionValue < 0) {
            this.playbackOccasionValue = 0;
        }
        this.closeOpenMenus = closeOpenMenus;
    }

    /**
     * Button path. Resolution runs first and its result is kept. Then the caller is refreshed,
     * menus are closed and the video is stopped behind a black screen, and only after that are the
     * highlight and 3D set and playback started, so the new playlist never starts over a running
     * one. The caller must implement Refreshable, or the cast throws ClassCastException.
     */
    public void onButtonDown(Activatable caller, NavigationHandler navHandler, CompositeWidget scene) {
        DebugLog.getInstance().log(0, new Exception(), new StringBuffer(" >- started: executedFromBtnDown")
            .append("   ").append("\n")
            .append("     ").append(this.toString()).toString());
        boolean isDefinedStdPl = isPlaylistDefined();
        ((Refreshable)caller).refresh();
        if (closeOpenMenus) {
            // Uses the menu command's button path with no visibility check, unlike the two event
            // paths below.
            new CloseAllOpenMenusCommand(true).onButtonDown(caller, navHandler, scene);
        }
        // The black screen drawn here is cleared by playPlInCorrectTitle when playback starts in
        // this title, guarded by SceneRenderer.screenBlack.
        new CmdStopVideoShowBlackScreen().onButtonDown(caller, navHandler, scene);

        // Set before playback in all three paths, so it is already stored when the title-switch
        // branch hands playback to TopMenuStarter, which receives no button.
        if (buttonToHighlight != null && buttonToHighlight != "UNDEFINED_String") {
            BlurayMenuManager.setNextBtnHighlight(buttonToHighlight);
        }
        // Example: onState gives output3D true; any other state that is not keepState gives false.
        if (!this.outputMode3D.equals(PlayerConstants.keepState)) {
            PlaybackConfig.output3D = this.outputMode3D.equals(PlayerConstants.onState);
        }
        this.playPlInCorrectTitle(isDefinedStdPl);
        DebugLog.getInstance().log(0, new Exception(),
            new StringBuffer("executedFromEndOfMediaEvent").append("   ").append("\n")
            .append("     ").append(this.toString())
            .append(" ").append("\n")
            .append(" >- ").append("finished")
            .toString());
    }

    /**
     * Arrow keys act exactly like a button press: each of the four key handlers wraps onButtonDown
     * with log entries, and because the call goes through this, a subclass override of
     * onButtonDown runs instead.
     */
    public void onButtonKeyUp(Activatable caller, NavigationHandler navHandler, CompositeWidget scene) {
        DebugLog.getInstance().log(0, new Exception(), new StringBuffer(" >- started: executedFromBtnKeyUp")
            .append("   ").append("\n")
            .append("     ").append(this.toString()).toString());
        this.onButtonDown(caller, navHandler, scene);
        DebugLog.getInstance().log(0, new Exception(),
            new StringBuffer("executedFromEndOfMediaEvent").append("   ").append("\n")
            .append("     ").append(this.toString())
            .append(" ").append("\n")
            .append(" >- ").append("finished")
            .toString());
    }

    /**
     * Same delegation as onButtonKeyUp.
     */
    public void onButtonKeyDown(Activatable caller, NavigationHandler navHandler, CompositeWidget scene) {
        DebugLog.getInstance().log(0, new Exception(), new StringBuffer(" >- started: executedFromBtnKeyDown")
            .append("   ").append("\n")
            .append("     ").append(this.toString()).toString());
        this.onButtonDown(caller, navHandler, scene);
        DebugLog.getInstance().log(0, new Exception(),
            new StringBuffer("executedFromEndOfMediaEvent").append("   ").append("\n")
            .append("     ").append(this.toString())
            .append(" ").append("\n")
            .append(" >- ").append("finished")
            .toString());
    }

    public void onButtonKeyLeft(Activatable caller, NavigationHandler navHandler, CompositeWidget scene) {
        DebugLog.getInstance().log(0, new Exception(), new StringBuffer(" >- started: executedFromBtnKeyLeft")
            .append("   ").append("\n")
            .append("     ").append(this.toString()).toString());
        this.onButtonDown(caller, navHandler, scene);
        DebugLog.getInstance().log(0, new Exception(),
            new StringBuffer("executedFromEndOfMediaEvent").append("   ").append("\n")
            .append("     ").append(this.toString())
            .append(" ").append("\n")
            .append(" >- ").append("finished")
            .toString());
    }

    public void onButtonKeyRight(Activatable caller, NavigationHandler navHandler, CompositeWidget scene) {
        DebugLog.getInstance().log(0, new Exception(), new StringBuffer(" >- started: executedFromBtnKeyRight")
            .append("   ").append("\n")
            .append("     ").append(this.toString()).toString());
        this.onButtonDown(caller, navHandler, scene);
        DebugLog.getInstance().log(0, new Exception(),
            new StringBuffer("executedFromEndOfMediaEvent").append("   ").append("\n")
            .append("     ").append(this.toString())
            .append(" ").append("\n")
            .append(" >- ").append("finished")
            .toString());
    }

    /**
     * Media presented, start, time change, rate change, undo, execute, selection complete,
     * pre-command and pop-up all run onOtherCommandOrOtherEvent, which needs no caller or scene;
     * undo therefore starts the same playback again rather than reversing anything.
     */
    public void onMediaPresented() {
        DebugLog.getInstance().log(0, new Exception(), new StringBuffer(" >- started: executedFromMediaPresentedEvent")
            .append("   ").append("\n")
            .append("     ").append(this.toString()).toString());
        this.onOtherCommandOrOtherEvent();
        DebugLog.getInstance().log(0, new Exception(),
            new StringBuffer("executedFromEndOfMediaEvent").append("   ").append("\n")
            .append("     ").append(this.toString())
            .append(" ").append("\n")
            .append(" >- ").append("finished")
            .toString());
    }

    public void onStart() {
        DebugLog.getInstance().log(0, new Exception(), new StringBuffer(" >- started: executedFromStartEvent")
            .append("   ").append("\n")
            .append("     ").append(this.toString()).toString());
        this.onOtherCommandOrOtherEvent();
        DebugLog.getInstance().log(0, new Exception(),
            new StringBuffer("executedFromEndOfMediaEvent").append("   ").append("\n")
            .append("     ").append(this.toString())
            .append(" ").append("\n")
            .append(" >- ").append("finished")
            .toString());
    }

    /**
     * A stop request is handled exactly like end of media, including the visibility check before
     * menus are closed.
     */
    public void onStopByRequest() {
        DebugLog.getInstance().log(0, new Exception(), new StringBuffer(" >- started: executedFromStopByRequestEvent")
            .append("   ").append("\n")
            .append("     ").append(this.toString()).toString());
        this.onEndOfMedia();
        DebugLog.getInstance().log(0, new Exception(),
            new StringBuffer("executedFromEndOfMediaEvent").append("   ").append("\n")
            .append("     ").append(this.toString())
            .append(" ").append("\n")
            .append(" >- ").append("finished")
            .toString());
    }

    /**
     * End-of-media path. Unlike the button path, it refreshes nothing and does not stop the video
     * first. The highlight and 3D are set before menus are closed, and menus close through the
     * menu command's end-of-media handler only when one is visible and focused.
     */
    public void onEndOfMedia() {
        DebugLog.getInstance().log(0, new Exception(), new StringBuffer(" >- started: executedFromEndOfMediaEvent")
            .append("   ").append("\n")
            .append("     ").append(this.toString()).toString());
        boolean isDefinedStdPl = isPlaylistDefined();
        if (buttonToHighlight != null && buttonToHighlight != "UNDEFINED_String") {
            BlurayMenuManager.setNextBtnHighlight(buttonToHighlight);
        }
        if (!this.outputMode3D.equals(PlayerConstants.keepState)) {
            PlaybackConfig.output3D = this.outputMode3D.equals(PlayerConstants.onState);
        }
        if (closeOpenMenus) {
            // A null id or the marker means no menu is visible and focused, so nothing is closed.
            String menuId = BlurayMenuManager.getCurrentVisibleAndFocusedMenuId();
            if (menuId != null && !menuId.equals("UNDEFINED_String")) {
                new CloseAllOpenMenusCommand(true).onEndOfMedia();
            }
        }
        this.playPlInCorrectTitle(isDefinedStdPl);
        DebugLog.getInstance().log(0, new Exception(),
            new StringBuffer("executedFromEndOfMediaEvent").append("   ").append("\n")
            .append("     ").append(this.toString())
            .append(" ")
            .append(" ").append("\n")
            .append(" >- ").append("finished")
            .toString());
    }

    public void onMediaTimePositionChanged() {
        DebugLog.getInstance().log(0, new Exception(), new StringBuffer(" >- started: executedFromMediaTimePositionChangedEvent")
            .append("   ").append("\n")
            .append("     ").append(this.toString()).toString());
        this.onOtherCommandOrOtherEvent();
        DebugLog.getInstance().log(0, new Exception(),
            new StringBuffer("executedFromEndOfMediaEvent").append("   ").append("\n")
            .append("     ").append(this.toString())
            .append(" ").append("\n")
            .append(" >- ").append("finished")
            .toString());
    }

    public void onRateChange() {
        DebugLog.getInstance().log(0, new Exception(), new StringBuffer(" >- started: executedFromRateChangeEvent")
            .append("   ").append("\n")
            .append("     ").append(this.toString()).toString());
        this.onOtherCommandOrOtherEvent();
        DebugLog.getInstance().log(0, new Exception(),
            new StringBuffer("executedFromEndOfMediaEvent").append("   ").append("\n")
            .append("     ").append(this.toString())
            .append(" ").append("\n")
            .append(" >- ").append("finished")
            .toString());
    }

    public void undo() {
        DebugLog.getInstance().log(0, new Exception(), new StringBuffer(" >- started: executedFromMarkReachedEvent")
            .append("   ").append("\n")
            .append("     ").append(this.toString()).toString());
        this.onOtherCommandOrOtherEvent();
        DebugLog.getInstance().log(0, new Exception(),
            new StringBuffer("executedFromEndOfMediaEvent").append("   ").append("\n")
            .append("     ").append(this.toString())
            .append(" ").append("\n")
            .append(" >- ").append("finished")
            .toString());
    }

    public void execute() {
        DebugLog.getInstance().log(0, new Exception(), new StringBuffer(" >- started: executedFromPlayItemReachedEvent")
            .append("   ").append("\n")
            .append("     ").append(this.toString()).toString());
        this.onOtherCommandOrOtherEvent();
        DebugLog.getInstance().log(0, new Exception(),
            new StringBuffer("executedFromEndOfMediaEvent").append("   ").append("\n")
            .append("     ").append(this.toString())
            .append(" ").append("\n")
            .append(" >- ").append("finished")
            .toString());
    }

    public void onSelectionComplete() {
        DebugLog.getInstance().log(0, new Exception(), new StringBuffer(" >- started: executedFromSelectionCompleteEvent")
            .append("   ").append("\n")
            .append("     ").append(this.toString()).toString());
        this.onOtherCommandOrOtherEvent();
        DebugLog.getInstance().log(0, new Exception(),
            new StringBuffer("executedFromEndOfMediaEvent").append("   ").append("\n")
            .append("     ").append(this.toString())
            .append(" ").append("\n")
            .append(" >- ").append("finished")
            .toString());
    }

    public void onPreCommandToPlPlaybackStart() {
        DebugLog.getInstance().log(0, new Exception(),
            new StringBuffer(" >- started: executedAsPreCommandToPlPlaybackStart").append("   ").append("\n")
            .append("     ").append(this.toString()).toString());
        this.onOtherCommandOrOtherEvent();
        DebugLog.getInstance().log(0, new Exception(),
            new StringBuffer("executedFromEndOfMediaEvent").append("   ").append("\n")
            .append("     ").append(this.toString())
            .append(" ").append("\n")
            .append(" >- ").append("finished")
            .toString());
    }

    public void onPopUpPressedInPl() {
        DebugLog.getInstance().log(0, new Exception(), new StringBuffer(" >- started: executedFromPopUpPressedInPl")
            .append("   ").append("\n")
            .append("     ").append(this.toString()).toString());
        this.onOtherCommandOrOtherEvent();
        DebugLog.getInstance().log(0, new Exception(),
            new StringBuffer("executedFromEndOfMediaEvent").append("   ").append("\n")
            .append("     ").append(this.toString())
            .append(" ").append("\n")
            .append(" >- ").append("finished")
            .toString());
    }

    // WARNING this is just to avoid to duplicate the same code for different events.
    // DON'T MODIFY THIS CODE w/o looking at all other events calling this code!
    public void onOtherCommandOrOtherEvent() {
        // if disc / just started / OR other Command just done / OR other Event just happens
        DebugLog.getInstance().log(0, new Exception(),
            new StringBuffer(" >- started: executedFromOtherCommandOrOtherEvent")
            .append("   ").append("\n")
            .append("     ").append(this.toString()).toString());
        // The result is captured before anything is stopped or closed and is passed to
        // playPlInCorrectTitle; it depends only on the fields and PlaybackConfig.list.
        boolean isDefinedStdPl = isPlaylistDefined();
        // Only a player that exists and reports isPlaying is stopped; stopVideoAndShowBlackScreen
        // needs no caller or scene, which this path does not have.
        if (PlayerManager.getInstance().getCurrentPlayer() != null
            && PlayerManager.getInstance().getCurrentPlayer().isPlaying()) {
            // stop the running playback before starting the new playlist
            new CmdStopVideoShowBlackScreen().stopVideoAndShowBlackScreen();
        }

        if (buttonToHighlight != null && buttonToHighlight != "UNDEFINED_String") {
            BlurayMenuManager.setNextBtnHighlight(buttonToHighlight);
        }
        if (!this.outputMode3D.equals(PlayerConstants.keepState)) {
            PlaybackConfig.output3D = this.outputMode3D.equals(PlayerConstants.onState);
        }
        // Menus are closed through the menu command's generic-event handler, and only when a
        // visible, focused menu id is reported.
        if (closeOpenMenus) {
            String menuId = BlurayMenuManager.getCurrentVisibleAndFocusedMenuId();
            if (menuId != null && !menuId.equals("UNDEFINED_String")) {
                new CloseAllOpenMenusCommand(true).executeOtherCommandOrEvent();
            }
        }
        this.playPlInCorrectTitle(isDefinedStdPl);
        DebugLog.getInstance().log(0, new Exception(),
            new StringBuffer("executedFromOtherCommandOrOtherEvent").append("   ").append("\n")
            .append("     ").append(this.toString())
            .append(" ").append("\n")
            .append(" >- ").append("finished")
            .toString());
    }

    /**
     * Multi-line description logged at the start and end of every handler. A plToPlayNr of -999
     * prints a note instead of the number, so the logs show whether resolution has happened yet.
     */
    public String toString() {
        return new StringBuffer(super.toString())
            .append(" ").append("\n")
            .append("     *         * plays the playlist -> ").append(" ").append("\n")
            .append("     *         * -> plToPlayId: ").append(plToPlayId).append(" ").append("\n")
            .append("     *         * -> plToPlayNr: ").append(plToPlayNr == -999 ? " not read from definitions Yet " : "" + plToPlayNr).append(" ").append("\n")
            .append("     *         * ->").append(playbackOccasion.toString()).append(" ").append("\n")
            .append("     *         * -> playbackOccasionValue: ").append(playbackOccasionValue).append(" ").append("\n")
            .append("     *         * -> outputMode3D: ").append(outputMode3D.toString()).append(" ").append("\n")
            .append("     *         * -> button to highlight after playback: ").append(buttonToHighlight).append(" ").append("\n")
            .append("     *         * -> closeOpenMenus: ").append(closeOpenMenus).append(" ").append("\n")
            .append(" ").toString();
    }

    /**
     * Resolves the playlist in three steps and caches what it finds. First, with no number, the id
     * is looked up; a hit stores the number and returns true. Second, with no id but a number, the
     * id is filled in from the number. Last, it returns true if either known value maps in
     * PlaybackConfig.list. Example: an id mapping to 5 sets plToPlayNr to 5 and returns true; an
     * unknown id gets -999 from getPlaylistNr, fails the last check and returns false.
     */
    protected boolean isPlaylistDefined() {
        //check Playlist
        if (plToPlayNr == -999) {
            if (plToPlayId != "UNDEFINED_String" && plToPlayId != null) {
                if (-999 != PlaybackConfig.list.getPlaylistNr(plToPlayId)) {
                    plToPlayNr = PlaybackConfig.list.getPlaylistNr(plToPlayId);
                    return true;
                }
            } else {
                DebugLog.getInstance().log(1, new Exception(),
                    " >>ERROR<<  -> No playlistId nor playlistNr given");
            }
        }
        // With no id, a known number is used to fill plToPlayId; with neither an id nor a number,
        // only the error is logged.
        if (plToPlayId == "UNDEFINED_String" || plToPlayId == null) {
            if (plToPlayNr == -999) {
                DebugLog.getInstance().log(1, new Exception(),
                    " >>ERROR<<  -> No playlistId nor playlistNr given");
            } else {
                if (PlaybackConfig.list.playlistIdOf(plToPlayNr) != null) {
                    plToPlayId = PlaybackConfig.list.playlistIdOf(plToPlayNr);
                    return true;
                }
            }
        }
        // This final check also covers a number cached by an earlier call: if 5 maps to an id, it
        // returns true without a lookup by id.
        if (-999 != plToPlayNr && PlaybackConfig.list.playlistIdOf(plToPlayNr) != null) {
            return true;
        } else {
            if (plToPlayId != null && !plToPlayId.equals("UNDEFINED_String")
                && -999 != PlaybackConfig.list.getPlaylistNr(plToPlayId)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Chooses between switching title and playing here. For a resolved playlist, it reads the
     * current title from the PSR title register and compares it with the index of the playlist's
     * content type. For example, current 2 and target 3 restarts the title checker, while a target
     * equal to the current title, or -999, plays in place. An unresolved playlist is still tried
     * by id, with no title check, inside a catch-all.
     */
    protected void playPlInCorrectTitle(boolean isDefinedStdPl) {
        DebugLog.getInstance().log(0, new Exception(),
            new StringBuffer(" -> started - playPlInCorrectTitel(boolean isDefinedStdPl)")
            .append(" - ")
            .append("isDefinedStdPl: ").append(isDefinedStdPl)
            .toString());
        if (isDefinedStdPl) {
            // switch title if the playlist belongs to another title
            int currentTitle = RegisterAccess.getInstance().getPSR(RegisterAccess.PSR_TITLE_NR);
            // Needs plToPlayId set; isPlaylistDefined fills it from the number when only the
            // number was known.
            int toBeTitleForToPlayPl = PlaybackConfig.list.getContentType(plToPlayId).index;
            if (currentTitle != toBeTitleForToPlayPl && toBeTitleForToPlayPl != -999) {
                DebugLog.getInstance().log(0, new Exception(),
                    new StringBuffer(" -> switch Title -")
                    .append(" ")
                    .append("currentTitle: ").append(currentTitle)
                    .append(" ")
                    .append("toBeTitleForToPlayPl: ").append(toBeTitleForToPlayPl)
                    .toString());

                // Playback is handed to TopMenuStarter with the title, id, occasion and value;
                // this branch starts no player itself and does not clear the black screen.
                BlurayXlet.restartTitleChecker(
                    new TopMenuStarter(toBeTitleForToPlayPl, plToPlayId, playbackOccasion, playbackOccasionValue));
            }
            else {
                DebugLog.getInstance().log(0, new Exception(),
                    new StringBuffer(" -> playback in same Title: ").append(currentTitle)
                    .append(" - plToPlayId: ").append(plToPlayId).toString());
                // Reset first, so that only the PLAY_ALL branch below leaves the play-all flag
                // set.
                BlurayMenuManager.setPlayAll(false);
                // The player for the id must be a StandardPlaylist, or the cast throws.
                // CHAPTER_PLAY and TIME_PLAY use playbackOccasionValue, the four resume occasions
                // take no value, and PLAY_ALL, NORMAL_PLAY and MENU_PLAY start with play().
                if (playbackOccasion.equals(CHAPTER_PLAY)) {
                    ((StandardPlaylist)PlayerManager.getInstance().getPlayer(plToPlayId)).jumpChapter(playbackOccasionValue);
                } else if (playbackOccasion.equals(TIME_PLAY)) {
                    ((StandardPlaylist)PlayerManager.getInstance().getPlayer(plToPlayId)).seekTo(playbackOccasionValue);
                } else if (playbackOccasion.equals(RESUME_PLAY_PL_TIME)) {
                    ((StandardPlaylist)PlayerManager.getInstance().getPlayer(plToPlayId)).resumePlTime();
                } else if (playbackOccasion.equals(RESUME_PLAY_SETTINGS_TIME)) {
                    ((StandardPlaylist)PlayerManager.getInstance().getPlayer(plToPlayId)).resumeSettingTime();
                } else if (playbackOccasion.equals(CHAPTER_RESUME_PLAY_PL_CH)) {
                    ((StandardPlaylist)PlayerManager.getInstance().getPlayer(plToPlayId)).resumePlChapter();
                } else if (playbackOccasion.equals(CHAPTER_RESUME_PLAY_SETTINGS_CH)) {
                    ((StandardPlaylist)PlayerManager.getInstance().getPlayer(plToPlayId)).resumeSettingChapter();
                } else if (playbackOccasion.equals(PLAY_ALL)) {
                    BlurayMenuManager.setPlayAll(true);
                    ((StandardPlaylist)PlayerManager.getInstance().getPlayer(plToPlayId)).play();
                } else {
                    ((StandardPlaylist)PlayerManager.getInstance().getPlayer(plToPlayId)).play();
                }
                // Clears the full-HD region only while the black screen from
                // CmdStopVideoShowBlackScreen is still flagged.
                if (SceneRenderer.screenBlack) {
                    SceneRenderer.getInstance().clearRegion(PlayerConstants.fullHdRectangle);
                }
            }
        } else {
            // Fallback for a playlist missing from PlaybackConfig.list. Resume occasions are not
            // handled here and fall through to play(), and the play-all flag is not reset but only
            // set for PLAY_ALL. Any Exception thrown while getting or starting the player is
            // logged, and the method returns normally either way.
            try {
                DebugLog.getInstance().log(1, new Exception(),
                    new StringBuffer(" >>WARNING<<  -> trying to play notdefined Playlist: ")
                    .append(plToPlayId).toString());
                if (playbackOccasion.equals(CHAPTER_PLAY)) {
                    // Chapter play here uses playFromMark on the player without a cast, unlike
                    // jumpChapter in the resolved branch.
                    PlayerManager.getInstance().getPlayer(plToPlayId).playFromMark(playbackOccasionValue);
                } else if (playbackOccasion.equals(TIME_PLAY)) {
                    PlayerManager.getInstance().getPlayer(plToPlayId).seekTo(playbackOccasionValue);
                } else if (playbackOccasion.equals(PLAY_ALL)) {
                    BlurayMenuManager.setPlayAll(true);
                    ((StandardPlaylist)PlayerManager.getInstance().getPlayer(plToPlayId)).play();
                } else {
                    ((StandardPlaylist)PlayerManager.getInstance().getPlayer(plToPlayId)).play();
                }
                if (SceneRenderer.screenBlack) {
                    SceneRenderer.getInstance().clearRegion(PlayerConstants.fullHdRectangle);
                }
            } catch (Exception e) {
                DebugLog.getInstance().log(1, new Exception(),
                    new StringBuffer(" >>ERROR<<  -> could NOT play notdefined Playlist: ")
                    .append(plToPlayId).toString());
            }
        }
        DebugLog.getInstance().log(0, new Exception(),
            new StringBuffer(" -> finished - playPlInCorrectTitel(boolean isDefinedStdPl)")
            .append(" - ")
            .append("isDefinedStdPl: ").append(isDefinedStdPl)
            .toString());
    }


}
