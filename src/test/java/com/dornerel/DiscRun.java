package com.dornerel;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.dvb.event.EventManager;

import com.dornerel.media.Scene;
import com.dornerel.media.SceneManager;
import com.dornerel.media.VideoPlayer;
import com.dornerel.media.PlayerManager;

import host.PlayerHost;

/** The disc started in the stand-in player as the README's start command does, headless, with the remote's keys. */
public final class DiscRun {
    private DiscRun() {
    }

    public static void start(double playlistSeconds) {
        System.setProperty("bluray.playlist.seconds", String.valueOf(playlistSeconds));
        PlayerHost.start(PlayerHost.MENU_XLET);
    }

    public static void key(int code) {
        EventManager.getInstance().postKey(code);
    }

    /** What is seen: "<playing playlist> <current menu> <focused button>". */
    public static String seen() {
        VideoPlayer player = PlayerManager.getInstance().getCurrentPlayer();
        Scene scene = SceneManager.getInstance().getCurrentScene();
        return (player == null ? null : player.getVideoId()) + " " + (scene == null ? null : scene.getLabel()) + " "
                + (scene == null || scene.getHandler() == null ? null : scene.getHandler().getLabel());
    }

    /** Waits up to the given seconds until seen() is the expected; gives the playlists played meanwhile. */
    public static List await(String expected, double seconds) throws InterruptedException {
        List played = new ArrayList();
        long end = System.currentTimeMillis() + (long) (seconds * 1000);
        while (!expected.equals(seen()) && System.currentTimeMillis() < end) {
            VideoPlayer player = PlayerManager.getInstance().getCurrentPlayer();
            if (player != null && (played.isEmpty() || !played.get(played.size() - 1).equals(player.getVideoId())))
                played.add(player.getVideoId());
            Thread.sleep(10);
        }
        assertEquals(expected, seen());
        return played;
    }
}
