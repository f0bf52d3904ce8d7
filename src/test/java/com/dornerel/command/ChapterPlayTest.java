/*
 * Starts at the top menu, walks into the chapter menu and across to its third button with the
 * arrow keys, and presses Enter (10) to play the film from there.
 */
package com.dornerel.command;

import static org.junit.Assert.assertEquals;

import org.bluray.system.RegisterAccess;
import org.junit.Test;

import com.dornerel.DiscRun;

public class ChapterPlayTest {

    /** Enter on a chapter plays the film from that chapter. */
    @Test
    public void playsTheFilmFromAChapter() throws Exception {
        DiscRun.startToTopMenu();
        DiscRun.press(39, "PlStdTopMenu menuTopMenu btnChapters");
        DiscRun.press(38, "PlStdTopMenu menuChMenu btnCh1");
        DiscRun.press(39, "PlStdTopMenu menuChMenu btnCh2");
        DiscRun.press(39, "PlStdTopMenu menuChMenu btnCh3");
        System.setProperty("bluray.playlist.seconds", "24");
        DiscRun.press(10, "plMF - -");
        // Polls until PSR 5 leaves 0xFFFF, then expects 3, matching the third chapter button that
        // was pressed.
        while (RegisterAccess.getInstance().getPSR(5) == 0xFFFF)
            Thread.sleep(10);
        assertEquals(3, RegisterAccess.getInstance().getPSR(5));
    }
}
