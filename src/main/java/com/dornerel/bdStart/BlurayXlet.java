/*
 * Sets up the disc application's full-HD scene and keeps it and the XletContext in static fields,
 * which other classes read through the static getters. startXlet passes the rest of start-up to a
 * StartupThread. restartTitleChecker swaps the background TopMenuStarter thread for a new one.
 * destroyXlet blanks the screen, saves the current player's resume point and releases cached
 * images and sounds.
 */
package com.dornerel.bdStart;

import com.dornerel.bluray.PlayerConstants;
import com.dornerel.app.menu.TopMenuStarter;
import com.dornerel.config.PlaybackConfig;
import com.dornerel.media.DebugLog;
import com.dornerel.media.ImageCache;
import com.dornerel.media.PlayerManager;
import com.dornerel.media.SceneRenderer;
import com.dornerel.media.VideoPlayer;

import java.awt.Component;

import javax.tv.xlet.Xlet;
import javax.tv.xlet.XletContext;

import org.havi.ui.HScene;
import org.havi.ui.HSceneFactory;

/**
 * The <code>Xlet</code> that starts the disc application.
 */
public class BlurayXlet implements Xlet {
    private static HScene scene;
    private static XletContext context;

    public static Thread titleThread;

    public static TopMenuStarter titleChecker = null;

    /**
     * {@inheritDoc}
     */
    public void initXlet(XletContext context) {
        // The static field is written through the instance, so getContext and getXletContext
        // return null until initXlet has run.
        this.context = context;
        // The scene is sized to the full-HD rectangle before StartupThread shows it and hands it
        // to the renderer.
        scene = HSceneFactory.getInstance().getDefaultHScene();
        ((Component) scene).setBounds(PlayerConstants.fullHdRectangle);

    }

    public static HScene getScene() {
        return scene;
    }

    /**
     * {@inheritDoc}
     */
    public void startXlet() {
        // Start-up runs on its own thread, so startXlet returns without waiting for it.
        new StartupThread(this).start();
    }

    public static void restartTitleChecker(TopMenuStarter checker) {

        DebugLog.getInstance().log(0, new Exception(), " -> trying to stop currently running TitleChekcerThread (if running) and starting new one");

        // Stop the running title checker thread
        try {
            if (titleChecker != null)
                titleChecker.stop();

            if ((titleThread != null) && titleThread.isAlive()) {
                // Waits at most 1000 ms for the old thread to end. If it is still alive after
                // that, the reference is dropped anyway and a second checker thread may run
                // alongside it.
                titleThread.join(1000);
                titleThread = null;

            }
            System.gc();

            DebugLog.getInstance().log(0, new Exception(), " -> !!! currently running TitleChekcerThread stopped!!!");
        } catch (Exception e) {

            // Any exception from stop or join, such as an interrupted join, is only logged, and
            // the new checker is still started below.
            DebugLog.getInstance().log(0, new Exception(), " >>WARNING<<  -> could not stop/join current running TitleCheckerThread (maybe already was null)");

        }


        try {
            // Pauses briefly before the new thread starts; an interrupt during the sleep is
            // ignored.
            Thread.sleep(80);
        } catch (Exception e) {
        }

        titleChecker = checker;
        titleThread = new Thread(titleChecker);
        DebugLog.getInstance().log(0, new Exception(), " -> !!! starting NEW TitleChekcerThread ");

        titleThread.start();
        DebugLog.getInstance().log(0, new Exception(), " -> !!! new TitleChekcerThread Started");

    }


    public static XletContext getContext() {
        return context;
    }

    /**
     * {@inheritDoc}
     */
    public void pauseXlet() {
    }

    /**
     * {@inheritDoc}
     */
    public void destroyXlet(boolean unconditional) {
        SceneRenderer.getInstance().blackOut();

        VideoPlayer player = PlayerManager.getInstance().getCurrentPlayer();
        if (player != null) {
            // The media time is read before stop and cut down to whole seconds, so a time of 83.9
            // s is saved as 83.
            int resumeTime = (int) player.getMediaTime().getSeconds();
            player.stop();

            if (player != null) {
                // The resume time is stored under the setting id that is looked up from the
                // player's video id.
                PlaybackConfig.item.setResumeTime(PlaybackConfig.list.getSettingId(player.getVideoId()), resumeTime);
            }
        }

        ImageCache.getInstance().flushImages();
        ImageCache.getInstance().disposeSounds();
    }

    public static XletContext getXletContext() {
        return context;
    }

    static HScene getHScene() {
        return scene;
    }
}
