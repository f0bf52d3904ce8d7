package com.dornerel.command;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.media.PlaylistPlayer;

import org.bluray.system.RegisterAccess;
import org.junit.Test;

import com.dornerel.DiscRun;

public class PlayFromMenuTest {

    /** Play plays the film in its own title, menus closed; its end gives the top menu on the first extra over the
        bar, and the extra's end the next one; closing the submenu gives the focus back to its bar button, in the
        top menu, not in the popup that was open during the film. */
    @Test
    public void playsTheFilmThenTheExtras() throws Exception {
        DiscRun.startToTopMenu();
        System.setProperty("bluray.playlist.seconds", "4");
        DiscRun.press(10, "plMF - -");
        // Title 2 in PSR 4 is the film's own title.
        assertEquals(2, RegisterAccess.getInstance().getPSR(4));
        assertTrue(PlaylistPlayer.status().startsWith("PLAYLIST 00001"));
        DiscRun.press(461, "plMF pop:menuTopMenu btnStartMain");
        DiscRun.press(461, "plMF - -");
        // Eight seconds covers the rest of the 4-second film.
        DiscRun.await("PlStdTopMenu menuSfMenu btnSF1", 8);
        assertTrue(DiscRun.barShownAsParent());
        DiscRun.press(10, "plSF1 - -");
        assertTrue(PlaylistPlayer.status().startsWith("PLAYLIST 00101"));
        // The first extra ends on its own, and the focus moves to the next one.
        DiscRun.await("PlStdTopMenu menuSfMenu btnSF2", 8);
        DiscRun.press(40, "PlStdTopMenu menuSfMenu btnSF3");
        DiscRun.press(40, "PlStdTopMenu menuSfMenu btnSF4");
        DiscRun.press(40, "PlStdTopMenu menuSfMenu btnSF5");
        // Down from the last extra leaves the submenu for its bar button in the top menu.
        DiscRun.press(40, "PlStdTopMenu menuTopMenu btnSpecials");
    }
}
