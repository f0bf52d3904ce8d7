package com.dornerel.command;

import org.junit.Test;

import com.dornerel.DiscRun;
import com.dornerel.config.PlaybackConfig;

public class PopupMenuTest {

    /** During the film the popup key opens the menu as a popup and closes it again; Down and the timeout close
        it too, and its Play button is "main menu". */
    @Test
    public void opensAndClosesThePopupOverTheFilm() throws Exception {
        DiscRun.startToTopMenu();
        System.setProperty("bluray.playlist.seconds", "60");
        DiscRun.press(10, "plMF - -");
        DiscRun.press(461, "plMF pop:menuTopMenu btnStartMain");
        DiscRun.press(461, "plMF - -");
        DiscRun.press(461, "plMF pop:menuTopMenu btnStartMain");
        // Down closes the popup.
        DiscRun.press(40, "plMF - -");
        // The short timeout lets the popup close by itself within the 2-second wait; it is
        // restored below.
        PlaybackConfig.timeoutMillis = 500;
        DiscRun.press(461, "plMF pop:menuTopMenu btnStartMain");
        DiscRun.await("plMF - -", 2);
        PlaybackConfig.timeoutMillis = 60000;
        DiscRun.press(461, "plMF pop:menuTopMenu btnStartMain");
        // Short playlists again, so the top menu's playlist comes quickly after Play.
        System.setProperty("bluray.playlist.seconds", "0.5");
        DiscRun.press(10, "PlStdTopMenu menuTopMenu btnStartMain");
    }
}
