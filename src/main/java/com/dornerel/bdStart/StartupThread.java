/*
 * Runs the disc start-up sequence. It passes the xlet context and its properties to the menu
 * manager, routes remote keys and mouse events to KeyEventRouter, shows and focuses the scene, and
 * prepares the renderer and debug overlay. It then logs the player's capability registers. Next it
 * chooses the first action from the title register and the PlaybackConfig flags: a BD-Live check
 * title, an HDR, region or 3D warning video, or the regular playback command. BlurayXlet.initXlet
 * must have run first, because every step reads the scene and context through its static getters.
 */
package com.dornerel.bdStart;

import com.dornerel.bluray.PlayerConstants;
import com.dornerel.app.menu.MenuHolder;
import com.dornerel.command.StartRegularPlaybackCommand;
import com.dornerel.config.PlaybackConfig;
import com.dornerel.media.DebugLog;
import com.dornerel.media.KeyEventRouter;
import com.dornerel.media.PlayerManager;
import com.dornerel.media.PlayerRegisters;
import com.dornerel.media.SceneRenderer;
import com.dornerel.media.XletBase;
import com.dornerel.playlist.VideoLoader;

import java.awt.Component;

import javax.tv.service.SIManager;
import javax.tv.service.selection.ServiceContext;
import javax.tv.service.selection.ServiceContextFactory;

import org.bluray.net.BDLocator;
import org.bluray.system.RegisterAccess;
import org.bluray.ti.Title;
import org.bluray.ti.selection.TitleContext;
import org.dvb.event.EventManager;
import org.dvb.event.UserEventRepository;

/**
 *         Do the actual startup in a <code>Thread</code>.
 */
class StartupThread extends Thread implements PlayerConstants {
    /**
     * The xlet is kept, but run reads the scene and context through BlurayXlet's static getters,
     * not through this field.
     */
    final BlurayXlet xlet;

    /**
     * Construct the <code>Thread</code>.
     * @param xlet The Xlet that is to be initialized.
     */
    StartupThread(BlurayXlet xlet) {
        this.xlet = xlet;
    }

    public void run() {
        // One try covers all four setters. Any failure, such as a property that is not a String,
        // is ignored, and the setters after the failing one are skipped. Start-up continues either
        // way.
        try {
            ((XletBase) com.dornerel.app.menu.BlurayMenuManager.getInstance()).setXletContext(BlurayXlet.getXletContext());
            ((XletBase) com.dornerel.app.menu.BlurayMenuManager.getInstance()).setLabel(
                    (String) BlurayXlet.getXletContext().getXletProperty("dvb.org.id"));
            ((XletBase) com.dornerel.app.menu.BlurayMenuManager.getInstance()).setHint(
                    (String) BlurayXlet.getXletContext().getXletProperty("dvb.app.id"));

            ((XletBase) com.dornerel.app.menu.BlurayMenuManager.getInstance()).setActionName(
                    System.getProperty("dvb.persistent.root"));
        } catch (Exception e) {}


//*************************************************************************************************
// *********** EventListener ********** (key-listener, mouse-listener)
//*************************************************************************************************


        UserEventRepository keyRepository = new UserEventRepository("EARepository");
        keyRepository.addAllArrowKeys();
        keyRepository.addAllColourKeys();
        keyRepository.addAllNumericKeys();
        // Key codes 10 and 461 are added on top of the arrow, colour and numeric groups. Only keys
        // in this repository reach KeyEventRouter.
        keyRepository.addKey(10);
        keyRepository.addKey(461);
        // KeyEventRouter gets remote-control keys through the EventManager and mouse events
        // through the scene component.
        EventManager.getInstance().addUserEventListener(KeyEventRouter.getInstance(), keyRepository);


        ((Component) BlurayXlet.getHScene()).addMouseListener(KeyEventRouter.getInstance());
        ((Component) BlurayXlet.getHScene()).addMouseMotionListener(KeyEventRouter.getInstance());
// --------------------------------------------------------------------
//*************************************************************************************************

        BlurayXlet.getHScene().setVisible(true);
        // Start requesting input focus.
        ((Component) BlurayXlet.getHScene()).requestFocus();

        // The renderer is given the scene before initBuffers is called.
        SceneRenderer.getInstance().setScene(BlurayXlet.getHScene());
        SceneRenderer.getInstance().initBuffers();

        PlayerRegisters registers = PlayerRegisters.getInstance();
        MenuHolder.getCurrentMenu();
        // The overlay is attached and cleared, and the enabled and on-screen flags are taken from
        // PlaybackConfig before any of the log lines below are written.
        DebugLog.getInstance().setScene(BlurayXlet.getHScene());
        DebugLog.getInstance().clearOverlay();
        DebugLog.getInstance().setEnabled(PlaybackConfig.debugEnabled);
        DebugLog.getInstance().setOnScreen(PlaybackConfig.debugOnScreen);
        DebugLog.getInstance().log(0, "############### ************************************************* ###############");
        DebugLog.getInstance().log(1, "###### Debug is ON ######");

        DebugLog.getInstance().log(1, new Exception(), "###### DiscStart -> BlurayXlet");
        DebugLog.getInstance().log(0, "############### ************************************************* ###############");
        // This is the same title register that decides the start-up branch further down.
        DebugLog.getInstance().log(1, new Exception(), " Current TitleNr: "+ RegisterAccess.getInstance().getPSR(RegisterAccess.PSR_TITLE_NR));
        DebugLog.getInstance().log(0, "############### ************************************************* ###############");

// log the general player configration settings ...

// ---- language ------------------------------------------------------------------------------

        DebugLog.getInstance().log(1, new Exception(), " Prefered Audiolanguage set in Player: "+registers.getAudioLanguage());
        DebugLog.getInstance().log(1, new Exception(), " Prefered Subtitlelanguage set in Player: "+registers.getSubtitleLanguage());
        DebugLog.getInstance().log(1, new Exception(), " Prefered Menulanguage set in Player: "+registers.getMenuLanguage());
        DebugLog.getInstance().log(0, "############### ------------------------------------------------- ###############");

    // ---- Code Country ------------------------------------------------------------------------------

        DebugLog.getInstance().log(1, new Exception(), " Country Code set in Player: "+registers.getCountryCode());
        DebugLog.getInstance().log(0, "############### ------------------------------------------------- ###############");

        // ---- Parental level ------------------------------------------------------------------------------

        DebugLog.getInstance().log(1, new Exception(), " Player ParentalLevel: "+registers.getPlayerStatus());
        DebugLog.getInstance().log(0, "############### ------------------------------------------------- ###############");

        // ---- Region ------------------------------------------------------------------------------

        DebugLog.getInstance().log(1, new Exception(), " Player Region: "+registers.getRegion());
        DebugLog.getInstance().log(0, "############### ------------------------------------------------- ###############");

        // ---- Code BD-live ------------------------------------------------------------------------------

        DebugLog.getInstance().log(1, new Exception(), " Player is Bd-live capable: "+registers.isProfile3());
        DebugLog.getInstance().log(0, "############### ------------------------------------------------- ###############");

        // ---- stereoscopic ------------------------------------------------------------------------------

        DebugLog.getInstance().log(1, new Exception(), " Player is 3D capable (IsProfile5IndicatorTrue): "+registers.isProfile5Enabled());

        // The 3D display details are logged only when the Profile 5 indicator is set.
        if(registers.isProfile5Enabled()) {

            DebugLog.getInstance().log(0, "############### ------------------------------------------------- ###############");
            DebugLog.getInstance().log(1, new Exception(), "  1. Is a Stereoscopic Display Connected: "+registers.isProfile5FeatureA());
            DebugLog.getInstance().log(0, "############### ------------------------------------------------- ###############");
            DebugLog.getInstance().log(1, new Exception(), "  2 .Display has 720p50 Stereoscopic Support: "+registers.isProfile5FeatureB());
            DebugLog.getInstance().log(0, "############### ------------------------------------------------- ###############");
            DebugLog.getInstance().log(1, new Exception(), "  Player Outputmode prefernce is 3D: "+registers.isProfile5FeatureC());

            // With a 2D output preference, the two display values above may read false even when
            // the display supports 3D, so a note is logged.
            if (!registers.isProfile5FeatureC()) {
                DebugLog.getInstance().log(1, "  !!!!!!! Value 1. & 2. might be missleading when outputmode prefernce is set to 2d - than those value might show false");
            }

         }

        // ---- UHD ------------------------------------------------------------------------------

        DebugLog.getInstance().log(1, new Exception(), " Player is UHD capable (IsProfile6IndicatorTrue): "+registers.isProfile6Enabled());

        // The HDR display flag is logged only when the Profile 6 indicator is set.
        if(registers.isProfile6Enabled()) {

            DebugLog.getInstance().log(0, "############### ------------------------------------------------- ###############");
            DebugLog.getInstance().log(1, new Exception(), "  A. Is a HDR capable Display Connected: "+registers.isProfile6FeatureA());

        }
        DebugLog.getInstance().log(0, "############### ************************************************* ###############");

        // Logs the configured playlist definitions before any playback or menu is started.
        PlaybackConfig.logPlaylistDefinitions("before MLSP and including MLSP");

        // Title register 4 holds 65535 when started from the index
        if (RegisterAccess.getInstance().getPSR(RegisterAccess.PSR_TITLE_NR) == 65535) {

            // The BD-Live check needs the config flag, a Profile 3 player and GPR 99 not yet at
            // -99. GPR 99 is set to -99 before title 3 is started. A later start from the index
            // that finds -99 skips this check and takes the else branch.
            if (PlaybackConfig.checkBdLiveUpdate && registers.isProfile3() && (RegisterAccess.getInstance().getGPR(99) != -99 )) {
                DebugLog.getInstance().log(1, new Exception(), "############### check for BD-live Update ###############");
                RegisterAccess.getInstance().setGPR(99, -99);
                startTitle(3);

            } else {

            // Playback forbiddance warnings are loaded and the full-HD area is cleared before the
            // first screen is chosen.
            VideoLoader.getInstance().loadPlaybackForbiddanceWarnings();
            SceneRenderer.getInstance().clearRegion(PlayerConstants.fullHdRectangle);

        // Checks run in this order: HDR check if enabled; else a region warning when the regions
        // differ and the disc is not "RegionFree"; else the 3D check if enabled; else the menu.
        // Example: with checkHdrAtStart false, disc region "B" and player region "A", the region
        // warning plays, and neither the 3D check nor the menu is started here.
        if (PlaybackConfig.checkHdrAtStart) {
            checkHdrAndStart();
        } else if (!registers.getRegion().equals(PlaybackConfig.discRegion) &&
                !PlaybackConfig.discRegion.equals("RegionFree")) {
            // Player region differs from the disc region
            PlayerManager.getInstance().getPlayer(PlaybackConfig.regionWarning.name).play();
        } else {
            if (PlaybackConfig.check3DAtStart) {
                check3DAndStart();
            }else {
                startMenu();
            }


        }

            } // BD-live Check end

    } else {
            // Any title number other than 65535 goes straight to the regular start, with no
            // BD-Live check, no warnings and no HDR, region or 3D checks.
            startMenu();
        }
    }

    /**
     * Looks up the title for a BDLocator built from the title number and starts it in this xlet's
     * service context through TitleContext. Any exception along the way gives false. True means
     * only that the start call returned without throwing.
     */
    private boolean startTitle(int titleNumber) {
        boolean success;

        try {
            ServiceContext srvContext = ServiceContextFactory.getInstance().getServiceContext(BlurayXlet.getXletContext());
            SIManager srvManager = SIManager.createInstance();
            Title title = (Title) srvManager.getService(new BDLocator(null, titleNumber, -1));
            ((TitleContext) srvContext).start(title, true);
            success = true;
        } catch (Exception e) {
            success = false;
        }

        return success;
    }

    private void startMenu() {
        // Every path that does not play a warning ends here with the regular playback command.
        new StartRegularPlaybackCommand().executeOtherCommandOrEvent();
    }

    /**
     * If Profile 5 is off, the no-3D-player warning plays when warnNo3DPlayer is set; otherwise
     * the menu starts. If Profile 5 is on and feature A or B is set, the menu starts when C is
     * set; otherwise the 2D-output warning plays or the menu starts. If neither A nor B is set, C
     * leads to the no-3D-display warning or the menu, and no C leads to the 2D-output warning or
     * the menu. Example: A false, B false, C true, warnNo3DDisplay true plays no3DDisplayWarning.
     */
    private void check3DAndStart() {

        PlayerRegisters registers = PlayerRegisters.getInstance();

        if (registers.isProfile5Enabled() ) {

            if (registers.isProfile5FeatureA() || registers.isProfile5FeatureB()) {

                if (registers.isProfile5FeatureC()) {

                    startMenu();

                } else {

                    if (PlaybackConfig.warn2DOutput) {
                        // When the warn flag is set but no warning is configured, nothing is
                        // started on this path, neither a warning nor the menu.
                        if (PlaybackConfig.output2DWarning != null) {
                            PlayerManager.getInstance().getPlayer(PlaybackConfig.output2DWarning.name).play();
                        }
                    } else {
                        startMenu();
                    }
                }
            } else {
                if (registers.isProfile5FeatureC()) {
                    if (PlaybackConfig.warnNo3DDisplay) {
                        if (PlaybackConfig.no3DDisplayWarning != null) {
                            PlayerManager.getInstance().getPlayer(PlaybackConfig.no3DDisplayWarning.name).play();
                        }
                    } else {
                        startMenu();
                    }
                } else if (PlaybackConfig.warn2DOutput) {
                    if (PlaybackConfig.output2DWarning != null) {
                        PlayerManager.getInstance().getPlayer(PlaybackConfig.output2DWarning.name).play();
                    }
                } else {
                    startMenu();
                }
            }

        } else {

            if (PlaybackConfig.warnNo3DPlayer) {

                if (PlaybackConfig.no3DPlayerWarning != null) {

                    PlayerManager.getInstance().getPlayer(PlaybackConfig.no3DPlayerWarning.name).play();

                }

            } else {
                startMenu();
            }

        }

    }


    /**
     * Only Profile 6 feature A is checked here, not the Profile 6 indicator. Without feature A,
     * the no-HDR warning plays if warnNoHdrDisplay is set and a warning is configured; the menu
     * starts only when that flag is false.
     */
    private void checkHdrAndStart() {

        if (PlayerRegisters.getInstance().isProfile6FeatureA()) {
            startMenu();
        } else {
            if (PlaybackConfig.warnNoHdrDisplay) {

                if (PlaybackConfig.noHdrDisplayWarning != null) {
                    PlayerManager.getInstance().getPlayer(PlaybackConfig.noHdrDisplayWarning.name).play();
                }
            } else {
                startMenu();
            }
        }
    }


}
