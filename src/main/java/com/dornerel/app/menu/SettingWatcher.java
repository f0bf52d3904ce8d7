/*
 * A polling loop, run as a Runnable, that watches the player registers for one video and keeps the
 * playlist's setting in step with the stream. When the stream values change, it refreshes the
 * playlist settings and the open menu. When those values then disagree with the stored setting, it
 * reapplies the setting. The loop keeps running while PlayerManager's current player has the
 * watched video id and stop has not been called.
 */
package com.dornerel.app.menu;

import com.dornerel.config.PlaybackConfig;
import com.dornerel.bluray.PlayerConstants;
import com.dornerel.menu.StdMenu;
import com.dornerel.playlist.StandardPlaylist;
import com.dornerel.media.DebugLog;
import com.dornerel.media.KeyEventRouter;
import com.dornerel.media.PlayerManager;
import com.dornerel.media.SceneManager;
import com.dornerel.media.VideoPlayer;

import org.bluray.system.RegisterAccess;

public class SettingWatcher implements PlayerConstants, Runnable {
	/**
	 * Volatile, so a stop call from another thread is seen by the loop.
	 */
	private volatile boolean running = true;
	private String settingName = "UNDEFINED_String";
	private String videoId = "UNDEFINED_String";

	/**
	 * The last* fields hold the values read on the previous pass, and each later pass compares
	 * against them.
	 */
	private int lastMode = -999;
	private int lastAudio = -999;
	private boolean lastFlag = false;
	private int lastAngle = 1;

	private int mode = -999;
	private int audio = -999;
	private boolean flag = false;
	private int angle = 1;

	private int settingMode = -999;
	private int settingAudio = -999;
	private boolean settingFlag = false;
	private int settingAngle = 1;

	private StdMenu currentMenu = null;

	public SettingWatcher(String videoId) {
		this.videoId = videoId;
		// The setting id is looked up once here, so later calls to the item methods all use this
		// name.
		settingName = PlaybackConfig.list.getSettingId(videoId);
	}

	public void run() {
		DebugLog.getInstance().log(0, new Exception(),
				" -> Thread to check Setting: " + settingName + " - started");

		running = true;
		while(running) {
			// wait up to 3 seconds for the current object to be set
			long timeoutCheck = System.currentTimeMillis() + 3000;
			// Waits up to 3 seconds, checking every 40 ms, for BlurayMenuManager's current object;
			// after the deadline the pass goes on even if that object is still null.
			while(BlurayMenuManager.getCurrentObject() == null && System.currentTimeMillis() < timeoutCheck) {
				try {
					Thread.sleep(40);
				} catch (Exception e) {
				}
			}
			// find the playing video
			VideoPlayer video = PlayerManager.getInstance().getCurrentPlayer();
			if(video != null && video.getVideoId().equals(videoId)) {
					mode = RegisterAccess.getInstance().getPSR(1);
					// Example: a register 2 value of 0x800000FF gives a low byte of 255, which is
					// mapped to 1, and because the value is negative as an int, flag becomes true.
					audio = RegisterAccess.getInstance().getPSR(2) & 0xFF; // lowest 8 bits
					audio = (audio == 255) ? 1 : audio;
					flag = RegisterAccess.getInstance().getPSR(2) < 0;
					if(video.getAngleControl() != null) {
						angle = video.getAngleControl().getCurrentAngle();
					} else {
						// Without an angle control, the angle is taken from register 3 instead,
						// and a warning is logged.
						angle = RegisterAccess.getInstance().getPSR(3);
						DebugLog.getInstance().log(1, new Exception(), " >>WARNING<<  >- colud not read current angle from player cause video.getAngleControl() is NULL - so read from PSR");
					}

					// if one of the values has changed
					if(mode != lastMode || audio != lastAudio || flag != lastFlag || angle != lastAngle) {
						lastMode = mode;
						lastAudio = audio;
						lastFlag = flag;
						lastAngle = angle;

						// refresh the PlaylistSettings WITHOUT Applying the settings..
						((StandardPlaylist)video).updateSettingsAndPlSettings();

						DebugLog.getInstance().log(0, new Exception(), " -> Thread to check Setting: " + settingName + " video: " + videoId + " -> current Values of the Stream changed");

						// refresh the currently open menu
						refreshCurrentMenu();

						// read the current values from the Setting
						settingMode = PlaybackConfig.item.getCurrentAudio(settingName);
						settingAudio = PlaybackConfig.item.getCurrentSubtitle(settingName);
						settingFlag = PlaybackConfig.item.isCurrentSubtitling(settingName);
						settingAngle = PlaybackConfig.item.getCurrentAngle(settingName);

						// if one of the Settings values doesnt equal the Stream values
						if(mode != settingMode || audio != settingAudio || flag != settingFlag || angle != settingAngle) {
							// Storing the setting's values as the last seen ones means that if the
							// stream does not adopt them after applySettings, the next pass sees a
							// change again and repeats the update.
							lastMode = settingMode;
							lastAudio = settingAudio;
							lastFlag = settingFlag;
							lastAngle = settingAngle;

							DebugLog.getInstance().log(0, new Exception(), " -> Thread to check Setting: " + settingName + " video: " + videoId + " -> current Values of the Stream will be Updated");

							// call applySettings with current PLS values to get the stream updated
							((StandardPlaylist)video).applySettings();
						}
					}

					try {
						Thread.sleep(500);
					} catch (Exception e) {
					}
			} else {
				// Ends the loop once no player is current or the current player plays a different
				// video.
				running = false;
				DebugLog.getInstance().log(0, new Exception()," -> Thread to check Setting: " + settingName + " - stopped/finished - cause video was null");
			}
		}
		DebugLog.getInstance().log(0, new Exception(),
				" -> Thread to check Setting: " + settingName + " - stopped/finished");
	}

	private void refreshCurrentMenu() {
    	// Looks up the focused menu by its id and refreshes its actioned states only if the menu
    	// is open.
    	currentMenu = (StdMenu)SceneManager.getInstance().getScene(BlurayMenuManager.getCurrentVisibleAndFocusedMenuId());
    	if(currentMenu != null && currentMenu.isOpen()) {
    		currentMenu.refreshActionedStates(true);
    	}
	}

	/**
	 * sets the stop flag
	 */
	public void stop() {
		running = false;
		// Besides ending the loop, stop resumes the key dispatch that BlurayMenuManager.playTitle
		// suspends.
		KeyEventRouter.getInstance().setDispatchSuspended(false);
	}

}
