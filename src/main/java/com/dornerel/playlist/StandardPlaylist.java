package com.dornerel.playlist;

import com.dornerel.bluray.BridgeRuleConstants;
import com.dornerel.bluray.OnOffState;
import com.dornerel.bluray.PlayerConstants;
import com.dornerel.command.AbstractCommand;
import com.dornerel.command.DoNothingCommand;
import com.dornerel.config.PlaybackConfig;
import com.dornerel.app.menu.BlurayMenuManager;
import com.dornerel.app.menu.SettingWatcher;
import com.dornerel.media.DebugLog;
import com.dornerel.media.PlayerManager;
import com.dornerel.media.VideoPlayer;

import java.util.HashMap;

import javax.media.ControllerEvent;
import javax.media.ControllerListener;
import javax.media.EndOfMediaEvent;
import javax.media.PrefetchCompleteEvent;
import javax.media.RateChangeEvent;
import javax.media.RealizeCompleteEvent;
import javax.media.StartEvent;
import javax.media.StopByRequestEvent;
import javax.media.TransitionEvent;
import javax.tv.media.MediaSelectEvent;
import javax.tv.media.MediaSelectListener;

import org.bluray.media.AngleControl;
import org.bluray.media.AudioControl;
import org.bluray.media.PlaybackListener;
import org.bluray.media.PlaybackMarkEvent;
import org.bluray.media.PlaybackPlayItemEvent;
import org.bluray.media.SubtitlingControl;
import org.bluray.system.RegisterAccess;
import org.davic.media.MediaPresentedEvent;
import org.davic.media.MediaTimePositionChangedEvent;
import org.davic.media.SubtitlingLanguageControl;

/**
 * <p>
 * StandardPlaylist is the player for a standard blu-ray playlist.
 * </p>
 * 
 * <p>
 * The playlist applies the settings defined for it, keeps its resume values
 * and dispatches the playback events to the configured commands.
 * </p>
 */

public class StandardPlaylist extends VideoPlayer
	implements PlayerConstants, BridgeRuleConstants, ControllerListener, MediaSelectListener, PlaybackListener
{

	/* Settings-related variables */
	protected PlaylistManager playlistManager = new PlaylistManager();
	/**
	 * Runs settingsChecker; onStopByRequest waits at most one second for it to end.
	 */
	private Thread checkerThread;
	/**
	 * Replaced by a new watcher on each accepted StartEvent, and set back to null after a stop by
	 * request, so null means no watcher was started since the last stop.
	 */
	private SettingWatcher settingsChecker = null;
	/**
	 * True once applySettings has run. Cleared by onStopByRequest and resetResumeAndChapterValues.
	 */
	protected boolean settingsApplied = false;
	/**
	 * Cleared on each accepted start and set only after updateSettingsAndPlSettings has written
	 * the current audio, subtitle and angle values.
	 */
	protected boolean settingsUpdated = false;

	/* Chapter- and time resume variables */
	protected int plLastActiveChapter = 0;
	/**
	 * Resume position in whole seconds. It is fed by the update methods, zeroed at end of media
	 * and used by resumePlTime.
	 */
	protected int plResumeTime = 0;
	/**
	 * Only play() lets currentPrecommands override this. The jump, seek and resume methods always
	 * run this default.
	 */
	protected AbstractCommand precommands = new DoNothingCommand();

	/* Commands to be executed on the Playlist events */
	protected AbstractCommand mediaPresentedCommands    = new DoNothingCommand();
	/**
	 * Each default below comes from the PlaylistManager and is used whenever the matching current
	 * slot is null.
	 */
	protected AbstractCommand startCommands             = new DoNothingCommand();
	protected AbstractCommand timeChangedCommands       = new DoNothingCommand();
	protected AbstractCommand rateChangeCommands        = new DoNothingCommand();
	protected AbstractCommand selectionCommands         = new DoNothingCommand();
	protected AbstractCommand popUpCommands             = new DoNothingCommand();
	/**
	 * Keys are built by chapterKey, e.g. "PL5_chapter_3"; values are AbstractCommand objects.
	 */
	protected HashMap chapterCommands                   = new HashMap();
	/**
	 * Keys are built by playItemKey, e.g. "PL5_playitem_2".
	 */
	protected HashMap playItemCommands                  = new HashMap();
	protected AbstractCommand stopCommands              = new DoNothingCommand();
	protected AbstractCommand endCommands               = new DoNothingCommand();

	/* active commands; when set they are used instead of the default commands */
	protected AbstractCommand currentPrecommands = null;
	/**
	 * A null current slot means the handler falls back to the default command of the same kind.
	 */
	protected AbstractCommand currentPresentedCommands = null;
	protected AbstractCommand currentStartCommands = null;
	protected AbstractCommand currentTimeChangedCommands = null;
	protected AbstractCommand currentRateChangeCommands = null;
	protected AbstractCommand currentSelectionCommands = null;
	protected AbstractCommand currentPopUpCommands = null;
	/**
	 * When this map has any entry it replaces chapterCommands entirely. A key missing here then
	 * runs nothing, and the default map is not consulted.
	 */
	protected HashMap currentChapterCommands = new HashMap();
	protected HashMap currentPlayItemCommands = new HashMap();
	protected AbstractCommand currentStopCommands = null;
	protected AbstractCommand currentEndCommands = null;
	/**
	 * Taken from tempSettingName on an accepted start. resetCurrentEventCmds does not clear it.
	 */
	private String  currentSettingName = null;

	/* temporary event handlers; they become active when the playback starts */
	private AbstractCommand tempPrecommands         = null;
	/**
	 * Each temp slot is moved into its current slot and set back to null by transferTempToCurrent.
	 * A null temp therefore clears the override at the next accepted start.
	 */
	private AbstractCommand tempPresentedCommands   = null;
	private AbstractCommand tempStartCommands       = null;
	private AbstractCommand tempTimeChangedCommands = null;
	private AbstractCommand tempRateChangeCommands  = null;
	private AbstractCommand tempSelectionCommands   = null;
	private AbstractCommand tempPopUpCommands       = null;
	/**
	 * Becomes currentSettingName at the next accepted start.
	 */
	private String tempSettingName = null;

	/**
	 * After promotion these are replaced by fresh empty maps, so the promoted map is never shared
	 * with later temp entries.
	 */
	private HashMap tempChapterCommands = new HashMap();
	private HashMap tempPlayItemCommands = new HashMap();
	/**
	 * Like the other temp slots, these are moved to current and nulled on an accepted start.
	 */
	private AbstractCommand tempStopCommands;
	private AbstractCommand tempEndCommands;

	/**
	 * Constructor
	 * 
	 * @param playlistName
	 *            Id of the playlist video
	 * @param playlistManager
	 *            Playlist Manager defining this Playlist
	 */
	public StandardPlaylist(String playlistName, PlaylistManager playlistManager)
	{

		// The locator number comes from the manager's playlist number for this name, passed
		// through padNumber; the name itself is handed on as the second argument.
		super("bd://PLAYLIST:"
				+ PlayerConstants.contentFormatter
						.padNumber(playlistManager.getPlaylistNr(playlistName)),
				playlistName);

		DebugLog.getInstance().log(1, new Exception(), " >- started: StdPl constuctor ");

		// Replaces the manager built by the field initializer, so every lookup below and in later
		// methods goes to the caller's manager.
		this.playlistManager = playlistManager;

		// Each default command is looked up by the id that the superclass reports for this
		// playlist.
		this.precommands              = this.playlistManager.getPreCommand(this.getVideoId());
		this.mediaPresentedCommands   = this.playlistManager.getMediaPresentedCommand(this.getVideoId());
		this.startCommands            = this.playlistManager.getStartCommand(this.getVideoId());
		this.timeChangedCommands      = this.playlistManager.getMediaTimePositionChangedCommand(this.getVideoId());
		this.rateChangeCommands       = this.playlistManager.getRateChangeCommand(this.getVideoId());
		this.selectionCommands        = this.playlistManager.getSelectionCompleteCommand(this.getVideoId());
		this.popUpCommands            = this.playlistManager.getPopUpPressedCommand(this.getVideoId());
		// The mark-reached map serves chapters and the second-mark-reached map serves play items;
		// markReached and playItemReached read them with chapterKey and playItemKey keys.
		this.chapterCommands          = this.playlistManager.getMarkReachedCommandMap(this.getVideoId());
		this.playItemCommands         = this.playlistManager.getSecondMarkReachedCommandMap(this.getVideoId());
		this.stopCommands             = this.playlistManager.getStopByRequestCommand(this.getVideoId());
		this.endCommands              = this.playlistManager.getEndOfMediaCommand(this.getVideoId());

		DebugLog.getInstance().log(1, new Exception(), " StdPl constuctor >- finished");
	}

	/**
	 * Handles a press of the popup key during playlist playback
	 */
	public void handlePopUpPressedInPl()
	{
		DebugLog.getInstance().log(0, new Exception(), " >- started:  handlePopUpPressedInPlEventCmd ");
		// In play-all mode a secondary command from the menu manager takes precedence over this
		// playlist's own popup commands. Without it, the current override is used, then the
		// default.
		if (BlurayMenuManager.isPlayAll() == true && BlurayMenuManager.getSecondaryCommand() != null)
		{
			BlurayMenuManager.getSecondaryCommand().onPopUpPressedInPl();
		}
		else
		{
			if (currentPopUpCommands != null)
				currentPopUpCommands.onPopUpPressedInPl();
			else
				popUpCommands.onPopUpPressedInPl();
		}
		DebugLog.getInstance().log(0, new Exception(), " handlePopUpPressedInPlEventCmd >- finished");
	}

	/**
	 * Event handler for the media controller
	 * 
	 * @param event
	 *            the controller event
	 */
	public void controllerUpdate(ControllerEvent event)
	{
		DebugLog.getInstance().log(0, new Exception(),
				" >>ControllerUpdate<<  >- started: controllerUpdate event: " + event.toString());

		// The superclass handles the event first, so its state is up to date before any command
		// runs.
		super.controllerUpdate(event);

		// Only the first matching branch runs, so an event that is an instance of several listed
		// types is dispatched once, by the earliest check.
		if (event instanceof MediaPresentedEvent)
		{
			onMediaPresented();
		}
		else if (event instanceof StartEvent)
		{
			onStart();
		}
		else if (event instanceof StopByRequestEvent)
		{
			onStopByRequest();
		}

		else if (event instanceof EndOfMediaEvent)
		{
			onEndOfMedia();
		}
		else if (event instanceof MediaTimePositionChangedEvent)
		{
			onTimePositionChanged();
		}
		else if (event instanceof RateChangeEvent)
		{
			onRateChanged();
		}
		else if (event instanceof TransitionEvent || event instanceof RealizeCompleteEvent ||
				event instanceof PrefetchCompleteEvent)
		{
			// these events are not logged
		}
		else
		{
			// Only event types not handled above log a closing line; transition, realize-complete
			// and prefetch-complete events are silently ignored.
			DebugLog.getInstance().log(0, new Exception(),
					" >>ControllerUpdate<<  controllerUpdate event: " + event.toString() + " >- finished");
		}
	}

	/**
	 * Called when the media is presented.
	 */
	protected void onMediaPresented()
	{
		DebugLog.getInstance().log(0, new Exception(),
				" >- started: MediaPresentedEvent at video: " + this.getVideoId());

		// The current override wins when set; otherwise the default from the constructor runs.
		if (currentPresentedCommands != null)
			currentPresentedCommands.onMediaPresented();
		else
			mediaPresentedCommands.onMediaPresented();

		DebugLog.getInstance().log(0, new Exception(), " MediaPresentedEvent >- finished");
	}

	/**
	 * Called when the playback starts
	 */
	protected void onStart()
	{
		DebugLog.getInstance().log(0, new Exception(), " >- started: startEvent at video: " + this.getVideoId());
		// The title number held in the player's title register is compared with the index of this
		// playlist's content type.
		int currentlyLoadedTitleId = RegisterAccess.getInstance().getPSR(RegisterAccess.PSR_TITLE_NR);
		int contentTitleNr = playlistManager
				.getContentType(this.getVideoId()).index;

		// A content index of -999 is accepted for any title. On a mismatch nothing happens: the
		// temp handlers stay pending, no settings are applied and no watcher starts.
		if (currentlyLoadedTitleId == contentTitleNr || contentTitleNr == -999)
		{
			// The promotion must come before the start commands are chosen below, so an override
			// loaded before playback is the one that runs for this start.
			transferTempToCurrent(); // to ensure that the temporary handlers
										// become active when the processing
										// reaches this point
			settingsUpdated = false;
			applySettings();

			// The earlier watcher is only signalled to stop here, not joined, before its reference
			// is overwritten.
			if (settingsChecker != null)
				settingsChecker.stop(); // the watcher of an earlier start
			// A fresh watcher and thread are created for every accepted start and run for this
			// playlist's id.
			settingsChecker = new SettingWatcher(this.getVideoId());
			checkerThread = new Thread(settingsChecker);
			checkerThread.start();

			if (currentStartCommands != null)
				currentStartCommands.onStart();
			else
				startCommands.onStart();

		}
		DebugLog.getInstance().log(0, new Exception(), " startEvent >- finished");
	}

	/**
	 * Called when the playback is stopped at the user's request
	 */
	protected void onStopByRequest()
	{
		DebugLog.getInstance().log(0, new Exception(),
				" >- started: stopByRequestEvent at video: " + this.getVideoId());
		// Marks the settings as no longer applied, so they are reapplied on the next accepted
		// start.
		settingsApplied = false;

		if (settingsChecker != null)
		{
			// The watcher is signalled first, and then its thread is given time to finish.
			settingsChecker.stop();
			if (checkerThread != null && checkerThread.isAlive())
			{
				try
				{
					// The wait is bounded to 1000 ms. If the thread is still running afterwards,
					// the method goes on anyway, and an interrupt during the wait is only logged.
					checkerThread.join(1000);
					DebugLog.getInstance().log(0, new Exception(), " stopped Settings Checker");
				}
				catch (Exception e)
				{
					DebugLog.getInstance().log(0, new Exception(), " could NOT stop Settings Checker");
				}
			}
			// Cleared so a later start or stop does not signal this watcher again.
			settingsChecker = null;
		}
		// The stop command is chosen before the overrides are cleared, so a current stop override
		// still runs for this stop.
		if (currentStopCommands != null)
			currentStopCommands.onStopByRequest();
		else
			stopCommands.onStopByRequest();

		// After this call every handler uses its default until the next promotion.
		resetCurrentEventCmds();
		DebugLog.getInstance().log(0, new Exception(), " stopByRequestEvent >- finished");
	}

	/**
	 * Called when the playback reaches the end of the media file
	 */
	protected void onEndOfMedia()
	{
		DebugLog.getInstance().log(0, new Exception(),
				" >- started: endOfMediaEvent at video: " + this.getVideoId());
		// Resume time and chapter are zeroed in both modes, so the next playback of this playlist
		// starts from the beginning.
		resetResumeAndChapterValues();
		/* Reset values for next playlist to start from the beginning */

		if (BlurayMenuManager.isPlayAll() == true)
		{
			DebugLog.getInstance().log(0, new Exception(), " >>MAJOR_INFO<<  !!! In PlayAll MODE: " + this.getVideoId());
			// Ordered ids of the menu entries that play-all walks through.
			String[] menuButtonUrls = BlurayMenuManager.getMenuIds();
			// The current id comes from the player manager's current player, not from this object.
			String current = PlayerManager.getInstance().getCurrentPlayer()
					.getVideoId();
			// Placeholder that is read only when callNextVideo is true, and the branch that sets
			// that flag also sets next.
			String next = "UNDEFINED_String";
			boolean flagFound = false;
			boolean callNextVideo = false;

			// Finds the id that follows the current one. Example with ids [A,B,C] and current B:
			// at i=1 it matches, next becomes C, and i is set past the end to leave the loop. With
			// current C, no match happens before the last index, so play-all is switched off and
			// the primary command's end handler runs.
			for (int i = 0; i < menuButtonUrls.length; i++)
			{
				if (i < menuButtonUrls.length-1)    // not in last line
				{
					if (menuButtonUrls[i].equals(current))
					{
						flagFound = true;
						next = menuButtonUrls[i + 1];
						i = menuButtonUrls.length;
						callNextVideo = true;
					}
				}
				else // in last Line
				{
					BlurayMenuManager.setPlayAll(false);
					callNextVideo = false;
					BlurayMenuManager.getPrimaryCommand().onEndOfMedia();
				}
			}
			// Covers lists where the last-index branch never ran, such as an empty array, while
			// play-all is still on. When the last-index branch has already run, play-all is off
			// and this block is skipped, so the primary end handler runs once.
			if (!flagFound && BlurayMenuManager.isPlayAll() == true) // not yet ended in the last line
			{
				BlurayMenuManager.setPlayAll(false);
				BlurayMenuManager.getPrimaryCommand().onEndOfMedia();
			}
			if (callNextVideo == true)
			{
				// The next player is looked up by id and cast to this class; its play() runs its
				// own precommands before playback.
				StandardPlaylist nextPlaylist = (StandardPlaylist) PlayerManager
						.getInstance().getPlayer(next);
				nextPlaylist.play();
			}
		}
		else
		{
			DebugLog.getInstance().log(0, new Exception(), " >>MAJOR_INFO<<  !!! In SinglePlay MODE: " + this.getVideoId());
			if (currentEndCommands != null)
				currentEndCommands.onEndOfMedia();
			else
				endCommands.onEndOfMedia();
		}
		DebugLog.getInstance().log(0, new Exception(), " endOfMediaEvent >- finished");
	}

	/**
	 * Called when the playback position changes.
	 */
	protected void onTimePositionChanged()
	{
		DebugLog.getInstance().log(0, new Exception(), " >- started: mediaTimePositionChangedEvent at video:"
				+ this.getVideoId());

		// The current override wins when set; otherwise the default runs.
		if (currentTimeChangedCommands != null)
			currentTimeChangedCommands.onMediaTimePositionChanged();
		else
			timeChangedCommands.onMediaTimePositionChanged();

		DebugLog.getInstance().log(0, new Exception(), " mediaTimePositionChangedEvent >- finished");
	}

	/**
	 * Called when a rate change event occurs.
	 */
	protected void onRateChanged()
	{
		DebugLog.getInstance().log(0, new Exception(), " >- started: rateChangeEvent at video: " + this.getVideoId());

		// The current override wins when set; otherwise the default runs.
		if (currentRateChangeCommands != null)
			currentRateChangeCommands.onRateChange();
		else
			rateChangeCommands.onRateChange();

		DebugLog.getInstance().log(0, new Exception(), " rateChangeEvent >- finished");
	}

	/**
	 * Called when a mark is reached
	 * 
	 * @param event
	 *            the playback mark event
	 */
	@Override
	public void markReached(PlaybackMarkEvent event)
	{
		DebugLog.getInstance().log(0, new Exception(),
				" >- started: markeReachedChapter: "
				+ event.getMark()
				+ " - markReachedEvent: "
				+ event.toString() + "  at video: " + this.getVideoId());

		// The superclass handles the mark first, and then the mark number is used as the chapter
		// for the lookup.
		super.markReached(event);

		String key = null;
		AbstractCommand cmd = null;
		// Example: video "PL5" reaching mark 3 gives the key "PL5_chapter_3".
		key = chapterKey(this.getVideoId(), event.getMark());
		// A non-empty current map replaces the defaults entirely; it is not merged with them.
		if (currentChapterCommands.size() > 0)
			cmd = (AbstractCommand) currentChapterCommands.get(key);
		else
			cmd = (AbstractCommand) chapterCommands.get(key);
		// A found command is invoked through its undo() method. When no command is found, nothing
		// runs.
		if (cmd != null)
			cmd.undo();

		DebugLog.getInstance().log(0, new Exception(),
				" markeReachedChapter: " + event.getMark()
				+ " - markReachedEvent: " + event.toString()
				+ " >- finished");
	}

	/**
	 * Called when a play item is reached
	 * 
	 * @param event
	 *            the play item event
	 */
	@Override
	public void playItemReached(PlaybackPlayItemEvent event)
	{
		DebugLog.getInstance().log(0, new Exception(),
				" >- started: playItemReached PlayitemNr: "
				+ event.getPlayItem() + " - playItemReachedEvent: "
				+ event.toString() + "  at video: " + this.getVideoId());

		super.playItemReached(event);

		String key = null;
		AbstractCommand cmd = null;
		// Example: video "PL5" reaching play item 2 gives the key "PL5_playitem_2".
		key = playItemKey(this.getVideoId(), event.getPlayItem());
		// The same rule as for chapters applies: a non-empty current map hides the default map.
		if (currentPlayItemCommands.size() > 0)
			cmd = (AbstractCommand) currentPlayItemCommands.get(key);
		else
			cmd = (AbstractCommand) playItemCommands.get(key);
		// A found command is run through execute(); a missing key does nothing.
		if (cmd != null)
			cmd.execute();

		DebugLog.getInstance().log(0, new Exception(),
				" playItemReached PlayitemNr: "
				+ event.getPlayItem()
				+ " - playItemReachedEvent: "
				+ event.toString() + " >- finished");
	}

	/**
	 * Called when a media selection is complete.
	 * 
	 * @param event
	 *            the media select event
	 */
	public void selectionComplete(MediaSelectEvent event)
	{
		DebugLog.getInstance()
		.log(0, new Exception(), " >- started: selectionComplete: "
				+ event.toString() + "  at video: " + this.getVideoId());

		// The superclass handles the selection before the selection command runs.
		super.selectionComplete(event);

		// The current override wins when set; otherwise the default runs.
		if (currentSelectionCommands != null)
			currentSelectionCommands.onSelectionComplete();
		else
			selectionCommands.onSelectionComplete();

		DebugLog.getInstance().log(0, new Exception(),
				" selectionComplete: " + event.toString() + " >- finished");
	}

	/**
	 * Plays the playlist
	 */
	public void play()
	{
		DebugLog.getInstance().log(0, new Exception(),
				" >- started:  StdPl play() (with precommandExecution) for video: " + this.getVideoId());
		// Copies the temp precommand into the current slot without clearing the temp, so the same
		// override applies to every later play() call until the temp changes.
		transferTempPrecommands();
		if (currentPrecommands != null)
			currentPrecommands.onPreCommandToPlPlaybackStart();
		else
			precommands.onPreCommandToPlPlaybackStart();

		// 3D output is configured from PlaybackConfig before playback begins.
		BlurayMenuManager.getInstance().setS3DOutput(
				PlaybackConfig.output3D);
		super.play();
		DebugLog.getInstance().log(0, new Exception(), " StdPl play() (with precommandExecution) >- finished");
	}

	/**
	 * Jumps to the specified chapter
	 * 
	 * @param mark
	 *            Chapter to be played
	 */
	public void jumpChapter(int mark)
	{
		DebugLog.getInstance().log(0, new Exception(),
				" >- started:  StdPl jumpChapter for video: " + this.getVideoId());
		// Runs the default precommand, then sets 3D and dynamic range output from PlaybackConfig
		// before starting at the given mark.
		precommands.onPreCommandToPlPlaybackStart();
		BlurayMenuManager.getInstance().setS3DOutput(
				PlaybackConfig.output3D);
		BlurayMenuManager.getInstance().setDynamicRangeOutput(
				PlaybackConfig.outputHdr);
		super.playFromMark(mark);
		DebugLog.getInstance().log(0, new Exception(), " StdPl play() jumpChapter >- finished");
	}

	/**
	 * Seek the specified time
	 * 
	 * @param time
	 *            Seconds
	 */
	public void seekTo(int time)
	{
		DebugLog.getInstance().log(0, new Exception(), " >- started:  jumpToTime for video: " + this.getVideoId());
		// The time is in seconds and is handed unchanged to the superclass seek after the
		// precommand and output setup.
		precommands.onPreCommandToPlPlaybackStart();
		BlurayMenuManager.getInstance().setS3DOutput(
				PlaybackConfig.output3D);
		BlurayMenuManager.getInstance().setDynamicRangeOutput(
				PlaybackConfig.outputHdr);
		super.seekTo(time);
		DebugLog.getInstance().log(0, new Exception(), " StdPl play() jumpToTime >- finished");
	}

	/**
	 * Resumes the playlist at the time stored in its setting
	 */
	public void resumeSettingTime()
	{
		DebugLog.getInstance().log(0, new Exception(),
				" >- started: resumeSettingTime for video: " + this.getVideoId());
		precommands.onPreCommandToPlPlaybackStart();
		BlurayMenuManager.getInstance().setS3DOutput(
				PlaybackConfig.output3D);
		BlurayMenuManager.getInstance().setDynamicRangeOutput(
				PlaybackConfig.outputHdr);
		// The resume time is read through the setting id from PlaybackConfig.list, not from this
		// playlist's manager.
		super.seekTo(PlaybackConfig.item.getResumeTime(PlaybackConfig.list
				.getSettingId(this.getVideoId())));
		DebugLog.getInstance().log(0, new Exception(), " resumeSettingTime >- finished");
	}

	/**
	 * Resumes the playlist at the chapter stored in its setting
	 */
	public void resumeSettingChapter()
	{
		DebugLog.getInstance().log(0, new Exception(),
				" >- started: resumeSettingChapter for video: " + this.getVideoId());
		precommands.onPreCommandToPlPlaybackStart();
		BlurayMenuManager.getInstance().setS3DOutput(
				PlaybackConfig.output3D);
		BlurayMenuManager.getInstance().setDynamicRangeOutput(
				PlaybackConfig.outputHdr);
		// The chapter stored for the setting is used as the mark to start from.
		super.playFromMark(PlaybackConfig.item.getResumeChapter(PlaybackConfig.list
				.getSettingId(this.getVideoId())));
		DebugLog.getInstance().log(0, new Exception(), " resumeSettingChapter >- finished");
	}

	/**
	 * Resumes the playlist at its stored resume time
	 */
	public void resumePlTime()
	{
		DebugLog.getInstance().log(0, new Exception(),
				" >- started: resumePlTime for video: " + this.getVideoId());
		precommands.onPreCommandToPlPlaybackStart();

		BlurayMenuManager.getInstance().setS3DOutput(
				PlaybackConfig.output3D);
		BlurayMenuManager.getInstance().setDynamicRangeOutput(
				PlaybackConfig.outputHdr);
		// Uses the field kept by updateResumeValues or updateSettingsAndPlSettings; it is 0 after
		// a reset.
		super.seekTo(plResumeTime);
		DebugLog.getInstance().log(0, new Exception(), " resumePlTime >- finished");
	}

	/**
	 * Resumes the playlist at its last active chapter
	 */
	public void resumePlChapter()
	{
		DebugLog.getInstance().log(0, new Exception(),
				" >- started: resumePlChapter for video: " + this.getVideoId());
		precommands.onPreCommandToPlPlaybackStart();
		BlurayMenuManager.getInstance().setS3DOutput(
				PlaybackConfig.output3D);
		BlurayMenuManager.getInstance().setDynamicRangeOutput(
				PlaybackConfig.outputHdr);
		// Starts from the field kept by the update methods, where 0 stands in for a play-item
		// status of 0xFFFF.
		super.playFromMark(plLastActiveChapter);
		DebugLog.getInstance().log(0, new Exception(), " resumePlChapter >- finished");
	}

	/**
	 * Applies the defined settings to this playlist when playback started
	 */
	public void applySettings()
	{
		// The setting id for this playlist keys every PlaybackConfig.item lookup below.
		String currentSetting = playlistManager
				.getSettingId(this.getVideoId());
		DebugLog.getInstance()
		.log(1, new Exception(), "-> APPLY setting: " + currentSetting
				+ " to video: " + this.getVideoId());

		// The controls are fetched once. Each of the steps below runs in its own try block, so one
		// failing selection does not stop the others.
		AngleControl angleControl = this.getAngleControl();
		AudioControl audioControl = this.getPrimaryAudioControl();
		SubtitlingControl subtitleControl = this.getSubtitlingControl();

		try
		{
			// The angle step is skipped when there is no angle control. The audio and subtitle
			// steps have no null check, and any exception they throw is caught and logged.
			if (angleControl != null)
			{
				angleControl.selectAngle(PlaybackConfig.item.getCurrentAngle(currentSetting));
				DebugLog.getInstance().log(1, new Exception(),
						" >>DONE->THUMBS-UP<< -> to Set AngleStreamNr: "
								+ PlaybackConfig.item.getCurrentAngle(currentSetting));
			}
		}
		catch (Exception e)
		{
			DebugLog.getInstance()
			.log(2, new Exception(), " >>FAILED<< -> to Set AngleStreamNr: "
					+ PlaybackConfig.item.getCurrentAngle(currentSetting)
					+ " !!->stream is NOT Avaliable in Clip");
		}

		try
		{
			audioControl.selectStreamNumber(PlaybackConfig.item
					.getCurrentAudio(currentSetting));
			DebugLog.getInstance().log(1, new Exception(),
					" >>DONE->THUMBS-UP<< -> to Set AudioStreamNr: "
							+ PlaybackConfig.item.getCurrentAudio(currentSetting));
		}
		catch (Exception e)
		{
			DebugLog.getInstance().log(2, new Exception(),
					" >>FAILED<< -> to Set AudioStreamNr: "
							+ PlaybackConfig.item.getCurrentAudio(currentSetting)
							+ " !!->stream is NOT Avaliable in Clip");
		}

		try
		{
			subtitleControl.selectStreamNumber(PlaybackConfig.item
					.getCurrentSubtitle(currentSetting));
			DebugLog.getInstance().log(1, new Exception(),
					" >>DONE->THUMBS-UP<< -> to Set SubtitleStreamNr: "
							+ PlaybackConfig.item.getCurrentSubtitle(currentSetting));
		}
		catch (Exception e)
		{
			DebugLog.getInstance().log(2, new Exception(),
					" >>FAILED<< -> to Set SubtitleStreamNr: "
							+ PlaybackConfig.item.getCurrentSubtitle(currentSetting)
							+ " !!->stream is NOT Avaliable in Clip");
		}

		// If the subtitle control is not a SubtitlingLanguageControl, the cast fails and the
		// exception is caught and logged like a failed selection.
		try
		{
			((SubtitlingLanguageControl) subtitleControl)
			.setSubtitling(PlaybackConfig.item.isCurrentSubtitling(currentSetting));
			DebugLog.getInstance().log(1, new Exception(),
					" >>DONE->THUMBS-UP<< -> to Set Subtitling: "
							+ PlaybackConfig.item.isCurrentSubtitling(currentSetting));
		}
		catch (Exception e)
		{
			DebugLog.getInstance().log(2, new Exception(),
					" >>FAILED<< -> to apply Subtitling: "
							+ PlaybackConfig.item.isCurrentSubtitling(currentSetting));
		}
		// Set even when some of the selections above failed.
		settingsApplied = true;
	}

	/**
	 * Reads the current values of the Audio and Subtitle registers
	 * 
	 * @return Values of the audio and subtitle Registers
	 */
	private int[] readAudioSubtitleRegisters()
	{
		DebugLog.getInstance().log(0, new Exception(), " >- started: getAudSubFromRegister");
		// Index 0 holds PSR 1 (audio) and index 1 holds PSR 2 (subtitle), both unmasked.
		int[] answer = new int[2];

		answer[0] = RegisterAccess.getInstance().getPSR(1); // PSR 1
										// (audio)
		answer[1] = RegisterAccess.getInstance().getPSR(2); // PSR 2
									// (subtitle)
		DebugLog.getInstance().log(0, new Exception(), " getAudSubFromRegister >- finished");
		return answer;
	}

	/**
	 * Updates the Settings Manager and the playlist settings with the
	 * parameters of the current playlist
	 * 
	 */
	public void updateSettingsAndPlSettings()
	{
		DebugLog.getInstance().log(0, new Exception(), " >- started: updateSettingsManagerAndPlSettings");
		String currentSetting = playlistManager
				.getSettingId(this.getVideoId());
		VideoPlayer cpl = BlurayMenuManager
				.getCurrentVideo();

		// The stored values are the starting point, so the mismatch log and the fields stay as
		// they were when nothing is read.
		int secondsSinceStart = plResumeTime;
		int playitemNr = plLastActiveChapter;

		// Values are read and saved only when the menu's current video is this playlist; otherwise
		// only a failure is logged.
		if (cpl == null || cpl.getVideoId().equals(this.getVideoId()) == false)
		{
			DebugLog.getInstance().log(1, new Exception(),
					" >>FAILED<<  updateSettingsManagerAndPlSettings currentVideo: "
					+ (cpl == null ? null : cpl.getVideoId())
					+ " not equals this PlaylistVideo: " + this.getVideoId());
		}
		else
		{
			if (BlurayMenuManager.getCurrentObject() != null)
			{
				// Media time is read only when a current object exists; otherwise the previous
				// plResumeTime is kept. The cast drops fractions, so 125.8 s becomes 125.
				secondsSinceStart = (int) cpl.getMediaTime().getSeconds();
			}

			// The playback status is used as the chapter value that gets stored.
			playitemNr = this.getPlaybackStatus();

			plResumeTime = secondsSinceStart;
			// A status of 0xFFFF is stored as chapter 0, and any other value is stored as is.
			plLastActiveChapter = playitemNr == 0xFFFF ? 0 : playitemNr; // 65535

			PlaybackConfig.item.setResumeTime(currentSetting,
					secondsSinceStart);
			PlaybackConfig.item.setLastChapter(currentSetting, plLastActiveChapter);

			int[] audSub = readAudioSubtitleRegisters();
			int audioNr = audSub[0];
			// The low 8 bits of PSR 2 give the subtitle number. A value of 0xFF is treated as no
			// subtitle stream and stored as 1.
			int subNr = audSub[1] & 0xFF;
			boolean noSubStream = subNr == 0xFF;
			if (noSubStream)
			{
				subNr = 1;
			}
			// The flag is read from the sign bit of PSR 2. Example: 0x80000003 gives subNr 3 with
			// subtitles on, while 0x00000003 gives subNr 3 with subtitles off.
			boolean subOnOff = audSub[1] < 0;
			OnOffState onOff = new OnOffState(subOnOff);

			// 1 is only a start value; it is always replaced either by the angle control's angle
			// or by PSR 3.
			int angleNr = 1;
			if (cpl.getAngleControl() != null)
			{
				angleNr = cpl.getAngleControl().getCurrentAngle();
			}
			else
			{
				angleNr = RegisterAccess.getInstance().getPSR(3);              // PSR 3 (angle)
				DebugLog.getInstance().log(1, new Exception(),
						" >>WARNING<<  >- colud not read current angle from player cause video.getAngleControl() is NULL - so read from PSR");

			}

			// Audio, subtitle number, on/off state and angle are stored together under the setting
			// id.
			PlaybackConfig.item.applySetting(currentSetting, audioNr,
					subNr, onOff, angleNr);

			// Set only on this branch, so it stays false when the playlist was not the current
			// video.
			settingsUpdated = true;
			DebugLog.getInstance()
			.log(1, new Exception(),
					" updateSettingsManagerAndPlSettings: \n                                    -> currentSetting: "
					+ currentSetting
					+ "\n                                    -> seconds/plResumeTime: "
					+ plResumeTime
					+ "\n                                    -> chapter/plLastActiveChapter: "
					+ plLastActiveChapter
					+ "\n                                    -> audioNr: "
					+ audioNr
					+ "\n                                    -> subNr: "
					+ (noSubStream ? "No SubtitleStream Avaliable in Playlist" : String.valueOf(subNr))
					+ "\n                                    -> subOnOff: "
					+ subOnOff
					+ "\n                                    -> angleNr: "
					+ angleNr + "\n >- finished");
		}
	}
	/**
	 * Updates the resume values of the current playlist
	 * (without audio/subs)
	 * 
	 */
	public void updateResumeValues()
	{
		DebugLog.getInstance().log(0, new Exception(), " >- started: updateResumeValues");
		String currentSetting = playlistManager
				.getSettingId(this.getVideoId());
		VideoPlayer cpl = BlurayMenuManager
				.getCurrentVideo();

		int secondsSinceStart = plResumeTime;
		int playitemNr = plLastActiveChapter;

		// When this playlist is not the current video, nothing is read or stored, but the summary
		// below is still logged.
		if (cpl == null || cpl.getVideoId().equals(this.getVideoId()) == false)
		{
		}
		else
		{
			if (BlurayMenuManager.getCurrentObject() != null)
			{
				// Same rule as in updateSettingsAndPlSettings: the previous value is kept when
				// there is no current object, and fractional seconds are dropped.
				secondsSinceStart = (int) cpl.getMediaTime().getSeconds();
			}

			playitemNr = this.getPlaybackStatus();

			plResumeTime = secondsSinceStart;
			// A status of 0xFFFF is stored as chapter 0.
			plLastActiveChapter = playitemNr == 0xFFFF ? 0 : playitemNr; // 65535

			PlaybackConfig.item.setResumeTime(currentSetting, secondsSinceStart);
			PlaybackConfig.item.setLastChapter(currentSetting, plLastActiveChapter);
		}
		// Runs on both branches, logging the field values whether or not they changed.
		DebugLog.getInstance()
		.log(1, new Exception(), " updateSettingsManagerAndPlSettings: \n                                    -> currentSetting: "
				+ currentSetting
				+ "\n                                    -> seconds/plResumeTime: "
				+ plResumeTime
				+ "\n                                    -> chapter/plLastActiveChapter: "
				+ plLastActiveChapter + "\n >- finished");
	}

	/**
	 * Resets the resume and last chapter values to 0
	 */
	public void resetResumeAndChapterValues()
	{
		DebugLog.getInstance().log(1, new Exception(),
				" >>MAJOR_INFO<<  >- started: resetResumeAndLastChapterValues");
		String currentSetting = playlistManager
				.getSettingId(this.getVideoId());

		// Both the fields and the stored setting values are zeroed, so every resume method starts
		// from the beginning afterwards.
		int secondsSinceStart = 0;
		int playitemNr = 0;

		plResumeTime = secondsSinceStart;
		plLastActiveChapter = playitemNr;
		// Also forces the settings to be reapplied at the next accepted start.
		settingsApplied = false;

		// Zeros are written under this playlist's setting id from its manager.
		PlaybackConfig.item.setResumeTime(currentSetting, secondsSinceStart);
		PlaybackConfig.item.setLastChapter(currentSetting, playitemNr);

		DebugLog.getInstance().log(1, new Exception(), " resetResumeAndLastChapterValues >- finished");
	}

	/**
	 * Obtain the stored resume value of the current playlist
	 * 
	 * @return Resume time in seconds
	 */
	public int getPlLastActiveChapter()
	{
		DebugLog.getInstance().log(0, new Exception(), " getPlLastActiveChapter");
		return plResumeTime;
	}

	/**
	 * Retrieve name of the setting applied to the current playlist
	 * 
	 * @return Name of the setting
	 */
	public String getCurrentSettingName()
	{
		// Null until an accepted start has promoted a temp setting name.
		return this.currentSettingName;
	}

	/**
	 * Activates the temporary precommands
	 */
	private void transferTempPrecommands()
	{
		// A null temp leaves the current slot null, so play() falls back to the default
		// precommand.
		this.currentPrecommands = this.tempPrecommands;
	}

	/**
	 * activates the event commands loaded before start
	 */
	private void transferTempToCurrent()
	{
		DebugLog.getInstance().log(0, new Exception(),
				" - - - transferTempCurrentsToCurrentEventCmds started ");
		// Every slot is promoted and its temp cleared, so any kind with no temp value set before
		// this start loses its override and falls back to its default.
		this.currentPresentedCommands   = this.tempPresentedCommands;
		this.tempPresentedCommands      = null;

		this.currentStartCommands       = this.tempStartCommands;
		this.tempStartCommands          = null;

		this.currentTimeChangedCommands = this.tempTimeChangedCommands;
		this.tempTimeChangedCommands    = null;

		this.currentRateChangeCommands  = this.tempRateChangeCommands;
		this.tempRateChangeCommands     = null;

		this.currentSelectionCommands   = this.tempSelectionCommands;
		this.tempSelectionCommands      = null;
		this.currentPopUpCommands       = this.tempPopUpCommands;
		this.tempPopUpCommands          = null;

		// The temp maps become the current maps and are replaced by new empty maps; an empty temp
		// map makes the defaults active again.
		this.currentChapterCommands     = this.tempChapterCommands;
		this.tempChapterCommands        = new HashMap();
		this.currentPlayItemCommands    = this.tempPlayItemCommands;
		this.tempPlayItemCommands       = new HashMap();

		this.currentStopCommands        = this.tempStopCommands;
		this.tempStopCommands           = null;

		this.currentEndCommands         = this.tempEndCommands;
		this.tempEndCommands            = null;

		// The name is promoted together with the commands, so getCurrentSettingName reflects the
		// last accepted start.
		this.currentSettingName         = this.tempSettingName;
		this.tempSettingName            = null;

		DebugLog.getInstance().log(0, new Exception(),
				" - - - transferTempCurrentsToCurrentEventCmds finished ");
	}

	/**
	 * Clears the active event commands
	 */
	private void resetCurrentEventCmds()
	{
		DebugLog.getInstance().log(0, new Exception(), " - - - resetCurrentEventCmds started ");
		// The precommand override is cleared here as well, while currentSettingName is left
		// unchanged.
		this.currentPrecommands         = null;

		this.currentPresentedCommands   = null;
		this.currentStartCommands       = null;
		this.currentTimeChangedCommands = null;
		this.currentRateChangeCommands  = null;
		this.currentSelectionCommands   = null;
		this.currentPopUpCommands       = null;
		this.currentChapterCommands     = new HashMap();
		this.currentPlayItemCommands    = new HashMap();
		this.currentStopCommands        = null;
		this.currentEndCommands         = null;
		DebugLog.getInstance().log(0, new Exception(),
				" - - - resetCurrentEventCmds finished ");
	}

	/**
	 * Builds the command map key for a reached chapter
	 * 
	 * @param playlistId
	 *            Id of the playlist
	 * @param chapter
	 *            Reached chapter
	 */
	private String chapterKey(String playlistId, int chapter)
	{
		// Example: ("PL5", 3) gives "PL5_chapter_3", the form expected in the chapter command
		// maps.
		return playlistId + "_chapter_" + chapter;
	}

	/**
	 * Builds the command map key for a reached play item
	 * 
	 * @param playlistId
	 *            Id of the playlist
	 * @param chapter
	 *            Reached play item
	 */
	private String playItemKey(String playlistId, int chapter)
	{
		// Example: ("PL5", 2) gives "PL5_playitem_2", the form expected in the play-item command
		// maps.
		return playlistId + "_playitem_" + chapter;
	}
}
