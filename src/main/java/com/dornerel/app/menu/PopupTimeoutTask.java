/*
 * Ends the popup timeout. It stops the owner's timer, then closes all open menus through
 * CloseAllOpenMenusCommand unless the check on the current player keeps them open.
 */
package com.dornerel.app.menu;

import com.dornerel.command.CloseAllOpenMenusCommand;
import com.dornerel.config.PlaybackConfig;
import com.dornerel.media.DebugLog;
import com.dornerel.media.PlayerManager;
import com.dornerel.media.VideoPlayer;

import java.util.TimerTask;

public class PopupTimeoutTask extends TimerTask {
	final BlurayMenuManager owner;

	protected PopupTimeoutTask(BlurayMenuManager owner) {
		this.owner = owner;
	}

	public void run() {
		DebugLog.getInstance().log(0, new Exception(), "-> PopupMenuTimeout execution");
    		// Stopping first clears the owner's timer so that a later startPopUpTimeout begins
    		// fresh. When there is no current player, nothing is closed.
    		owner.stopPopUpTimeout();
    		// close the menus unless the current video is a menu background playlist
    		VideoPlayer currentVideo = PlayerManager.getInstance().getCurrentPlayer();
    		if (currentVideo != null
    				&& !PlaybackConfig.list.isActive(currentVideo.getVideoId())) {
				DebugLog.getInstance().log(0, new Exception(), "->PopupMenuTimeout execution - no MenuBgPl so close menus");
				new CloseAllOpenMenusCommand(true).executeOtherCommandOrEvent();
    		}
	}
}
