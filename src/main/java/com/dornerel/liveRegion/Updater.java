/*
 * Xlet entry point that passes its work to an UpdateWorker thread on start and stops the current
 * video player, if any, on destroy. It keeps the register and title numbers in fixed fields that
 * the worker reads through static accessors.
 */
package com.dornerel.liveRegion;

import com.dornerel.bluray.PlayerConstants;
import com.dornerel.media.PlayerManager;
import com.dornerel.media.VideoPlayer;

import javax.tv.xlet.Xlet;
import javax.tv.xlet.XletContext;

public class Updater implements PlayerConstants, Xlet {
	private XletContext xletContext;

	/**
	 * The GPR fields are register indexes and the title fields are title numbers given to the
	 * worker's startTitle.
	 */
	private int bdLiveTitleGpr = 4;
	private int stateGpr = 0;
	private int fallbackTitle = 65535;
	private int updateTitle = 3;
    
    public void initXlet(XletContext context) {
    	xletContext = context;
    }

    public void startXlet() {
    	// Each start launches a new worker thread that runs once.
    	new UpdateWorker(this).start();
    }
    
    public void pauseXlet() {
    }
    
    public void destroyXlet(boolean unconditional) {
    	VideoPlayer player = PlayerManager.getInstance().getCurrentPlayer();
		if (player != null) {
			player.stop();
		}
    }
    
	static int getStateGpr(Updater updater) {
		return updater.stateGpr;
	}
	
	static int getFallbackTitle(Updater updater) {
		return updater.fallbackTitle;
	}

	static int getUpdateTitle(Updater updater) {
		return updater.updateTitle;
	}
	
	static int getBdLiveTitleGpr(Updater updater) {
		return updater.bdLiveTitleGpr;
	}

	static XletContext getXletContext(Updater updater) {
		return updater.xletContext;
	}
}
