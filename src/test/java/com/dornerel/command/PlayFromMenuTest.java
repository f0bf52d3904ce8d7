package com.dornerel.command;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.media.PlaylistPlayer;

import org.bluray.system.RegisterAccess;
import org.junit.Test;

import com.dornerel.DiscRun;

public class PlayFromMenuTest {

    /** Play plays the film in its own title, menus closed; its end gives the top menu on the first extra,
        whose end gives the next one. */
    @Test
    public void playsTheFilmThenTheExtras() throws Exception {
        DiscRun.startToTopMenu();
        System.setProperty("bluray.playlist.seconds", "2");
        DiscRun.press(10, "plMF - -");
        assertEquals(2, RegisterAccess.getInstance().getPSR(4));
        assertTrue(PlaylistPlayer.status().startsWith("PLAYLIST 00001"));
        DiscRun.await("PlStdTopMenu menuSfMenu btnSF1", 5);
        DiscRun.press(10, "plSF1 - -");
        assertTrue(PlaylistPlayer.status().startsWith("PLAYLIST 00101"));
        DiscRun.await("PlStdTopMenu menuSfMenu btnSF2", 5);
    }
}
