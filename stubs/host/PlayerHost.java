/* Stand-in for the Blu-ray player's platform (not the player's code): the host that starts one Xlet, as a player would.
   Usage: host.PlayerHost [xlet class]   (default com.dornerel.bdStart.BlurayXlet; com.dornerel.liveRegion.Updater
   for the BD-Live title). With a display, the keys on the TV window are the remote:
     arrows -> arrows (37-40), Enter -> OK (10), P -> POPUP (461), F1-F4 or R/G/Y/B -> red/green/yellow/blue (403-406),
     0-9 -> digits (48-57), T or M -> top menu (PSR 4 = 0), A -> next audio stream (1 -> 2 -> 1),
     S -> subtitles on/off (turning on selects stream 1 when none is selected).
   Closing the window calls destroyXlet(true) and exits. Without a display it starts the Xlet and keeps running. */
package host;

import java.awt.Frame;
import java.awt.GraphicsEnvironment;
import java.awt.KeyEventDispatcher;
import java.awt.KeyboardFocusManager;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.media.Player;
import javax.media.PlaylistPlayer;
import javax.tv.xlet.Xlet;
import javax.tv.xlet.XletContext;

import org.bluray.media.PrimaryAudioControl;
import org.bluray.media.SubtitlingControl;
import org.bluray.system.RegisterAccess;
import org.bluray.ti.DiscManager;
import org.dvb.event.EventManager;
import org.havi.ui.HSceneFactory;

public final class PlayerHost {
    public static final String MENU_XLET = "com.dornerel.bdStart.BlurayXlet";

    private static final String ORG_ID = "7fff0001";

    private static final XletContext CONTEXT = new XletContext() {
        public Object getXletProperty(String key) {
            return "dvb.org.id".equals(key) ? ORG_ID : "dvb.app.id".equals(key) ? "4000" : null;
        }

        // This does nothing here, while the platform's XletContext moves a paused Xlet back to
        // active on this request.
        public void resumeRequest() {
        }
    };

    private PlayerHost() {
    }

    /** Sets the player's system properties (unless given) and makes their folders (with the binding unit's
        folder of this disc, <root>/<org id>/<disc id>), then initXlet and startXlet. */
    public static Xlet start(String xletClass) {
        folder("bluray.vfs.root", "disc");
        folder("bluray.bindingunit.root", "target/bindingunit");
        folder("dvb.persistent.root", "target/persistent");
        new File(System.getProperty("bluray.bindingunit.root"),
                ORG_ID + File.separator + DiscManager.getDiscManager().getCurrentDisc().getId()).mkdirs();
        Xlet xlet;
        try {
            xlet = (Xlet) Class.forName(xletClass).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("cannot create Xlet " + xletClass, e);
        }
        xlet.initXlet(CONTEXT);
        xlet.startXlet();
        return xlet;
    }

    public static void main(String[] args) throws InterruptedException {
        final Xlet xlet = start(args.length > 0 ? args[0] : MENU_XLET);
        final AtomicBoolean destroyed = new AtomicBoolean();
        Runtime.getRuntime().addShutdownHook(new Thread() {
            public void run() {
                if (destroyed.compareAndSet(false, true))
                    xlet.destroyXlet(true);
            }
        });
        if (GraphicsEnvironment.isHeadless()) {
            Thread.sleep(Long.MAX_VALUE);
            return;
        }
        HSceneFactory.getInstance().getDefaultHScene(); // opens the TV window, also for an Xlet that draws nothing
        KeyboardFocusManager.getCurrentKeyboardFocusManager().addKeyEventDispatcher(new KeyEventDispatcher() {
            public boolean dispatchKeyEvent(KeyEvent e) {
                if (e.getID() == KeyEvent.KEY_PRESSED)
                    key(e.getKeyCode());
                return false;
            }
        });
        for (Frame window : Frame.getFrames()) {
            window.addWindowListener(new WindowAdapter() {
                public void windowClosing(WindowEvent e) {
                    System.exit(0); // the shutdown hook calls destroyXlet(true)
                }
            });
        }
    }

    private static void key(int vk) {
        switch (vk) {
        case KeyEvent.VK_LEFT: case KeyEvent.VK_UP: case KeyEvent.VK_RIGHT: case KeyEvent.VK_DOWN:
            remote(vk);
            break;
        case KeyEvent.VK_ENTER: remote(10); break;
        case KeyEvent.VK_P: remote(461); break;
        case KeyEvent.VK_F1: case KeyEvent.VK_R: remote(403); break;
        case KeyEvent.VK_F2: case KeyEvent.VK_G: remote(404); break;
        case KeyEvent.VK_F3: case KeyEvent.VK_Y: remote(405); break;
        case KeyEvent.VK_F4: case KeyEvent.VK_B: remote(406); break;
        case KeyEvent.VK_T: case KeyEvent.VK_M: RegisterAccess.getInstance().setPSR(RegisterAccess.PSR_TITLE_NR, 0); break;
        case KeyEvent.VK_A: nextAudio(); break;
        case KeyEvent.VK_S: toggleSubtitles(); break;
        default:
            if (vk >= KeyEvent.VK_0 && vk <= KeyEvent.VK_9)
                remote(vk);
            else if (vk >= KeyEvent.VK_NUMPAD0 && vk <= KeyEvent.VK_NUMPAD9)
                remote(KeyEvent.VK_0 + vk - KeyEvent.VK_NUMPAD0);
        }
    }

    private static void remote(int code) {
        EventManager.getInstance().postKey(code);
    }

    /** Through the playing player's control (which tells its MediaSelectListeners), else straight into PSR 1. */
    private static void nextAudio() {
        int stream = RegisterAccess.getInstance().getPSR(1) == 1 ? 2 : 1;
        Player player = PlaylistPlayer.current();
        if (player != null)
            ((PrimaryAudioControl) player.getControl("org.bluray.media.PrimaryAudioControl")).selectStreamNumber(stream);
        else
            RegisterAccess.getInstance().setPSR(1, stream);
    }

    /** Through the playing player's control, else straight into PSR 2 (stream in the low byte, display in bit 31). */
    private static void toggleSubtitles() {
        int psr2 = RegisterAccess.getInstance().getPSR(2);
        boolean on = psr2 >= 0;
        boolean none = (psr2 & 0xFF) == 0xFF;
        Player player = PlaylistPlayer.current();
        if (player != null) {
            SubtitlingControl control = (SubtitlingControl) player.getControl("org.bluray.media.SubtitlingControl");
            if (on && none)
                control.selectStreamNumber(1);
            control.setSubtitling(on);
        } else {
            if (on && none)
                psr2 = psr2 & ~0xFF | 1;
            RegisterAccess.getInstance().setPSR(2, on ? psr2 | 0x80000000 : psr2 & 0x7FFFFFFF);
        }
    }

    private static void folder(String property, String fallback) {
        if (System.getProperty(property) == null)
            System.setProperty(property, new File(fallback).getAbsolutePath());
        new File(System.getProperty(property)).mkdirs();
    }
}
