package com.dornerel;

import static org.junit.Assert.assertEquals;

import java.awt.Color;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import javax.tv.xlet.Xlet;

import org.dvb.event.EventManager;

import com.dornerel.bdStart.BlurayXlet;
import com.dornerel.media.KeyEventRouter;
import com.dornerel.media.Scene;
import com.dornerel.media.SceneManager;
import com.dornerel.media.VideoPlayer;
import com.dornerel.media.PlayerManager;
import com.dornerel.menu.StdMenu;

import host.PlayerHost;

/** The disc started in the stand-in player as the README's start command does, headless, with the remote's keys. */
public final class DiscRun {
    private DiscRun() {
    }

    public static Xlet start(double playlistSeconds) {
        // Tests change this property while running, so it applies to playlists started afterwards.
        System.setProperty("bluray.playlist.seconds", String.valueOf(playlistSeconds));
        return PlayerHost.start(PlayerHost.MENU_XLET);
    }

    /** Starts the disc with short playlists and waits for the top menu. */
    public static Xlet startToTopMenu() throws Exception {
        Xlet xlet = start(0.5);
        await("PlStdTopMenu menuTopMenu btnStartMain", 20);
        return xlet;
    }

    public static void key(int code) {
        EventManager.getInstance().postKey(code);
    }

    /** Presses the key and waits until the expected is seen. */
    public static void press(int code, String expected) throws Exception {
        key(code);
        // Allows three seconds per key. await asserts, so a key that never leads to the expected
        // state fails the test.
        await(expected, 3);
    }

    /** What is seen: "<playing playlist> <open menu, "pop:" in the popup view> <its focused button>", or "- -" for no menu. */
    public static String seen() {
        VideoPlayer player = PlayerManager.getInstance().getCurrentPlayer();
        Scene scene = SceneManager.getInstance().getCurrentScene();
        // A scene that is not a menu, or an inactive menu, gives "- -". A menu without a handler
        // shows "null" as its button, and so does a missing player.
        String menu = !(scene instanceof StdMenu) || !scene.isActive() ? "- -" : (((StdMenu) scene).isPopViewMode() ? "pop:" : "")
                + scene.getLabel() + " " + (scene.getHandler() == null ? null : scene.getHandler().getLabel());
        return (player == null ? null : player.getVideoId()) + " " + menu;
    }

    /** Whether the top menu's bar is shown as the parent of an open submenu. */
    public static boolean barShownAsParent() {
        StdMenu bar = (StdMenu) SceneManager.getInstance().getScene("menuTopMenu");
        return bar.isActive() && bar.isVisibleAsParent();
    }

    /** Whether the toggle button whose top left corner is at x, y shows "on" (the placeholder's on images are green). */
    public static boolean shownOn(int x, int y) {
        // Samples two pixels in from the corner; green above blue counts as on.
        Color pixel = new Color(BlurayXlet.getScene().plane().getRGB(x + 2, y + 2));
        return pixel.getGreen() > pixel.getBlue();
    }

    /** Waits up to the given seconds until seen() is the expected and the keys are taken again (a menu that opens
        holds them back); gives the playlists played meanwhile. */
    public static List await(String expected, double seconds) throws Exception {
        List played = new ArrayList();
        long end = System.currentTimeMillis() + (long) (seconds * 1000);
        // Reads the router's private flag by reflection, so renaming dispatchSuspended breaks
        // every test that waits.
        Field suspended = KeyEventRouter.class.getDeclaredField("dispatchSuspended");
        suspended.setAccessible(true);
        // Keeps waiting while keys are suspended, even once the label matches, so the next key is
        // not lost.
        while ((!expected.equals(seen()) || suspended.getBoolean(KeyEventRouter.getInstance()))
                && System.currentTimeMillis() < end) {
            VideoPlayer player = PlayerManager.getInstance().getCurrentPlayer();
            // Records a playlist only when it differs from the last one, so a loop counts once.
            // Polling every 10 ms can miss a shorter playlist.
            if (player != null && (played.isEmpty() || !played.get(played.size() - 1).equals(player.getVideoId())))
                played.add(player.getVideoId());
            Thread.sleep(10);
        }
        // A router that is still suspended at the deadline does not fail the test; only a label
        // that differs does.
        assertEquals(expected, seen());
        return played;
    }
}
