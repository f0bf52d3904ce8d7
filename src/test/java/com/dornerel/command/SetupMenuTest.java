/*
 * Drives the setup submenu twice. From the top menu, the chosen audio and subtitle are stored and
 * shown but take effect only when the film starts. From the popup over the playing film, a choice
 * reaches the registers at once, and a stream change made outside the menu still moves the on
 * marks.
 */
package com.dornerel.command;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.media.PlaylistPlayer;

import org.bluray.media.PrimaryAudioControl;
import org.bluray.system.RegisterAccess;
import org.junit.Test;

import com.dornerel.DiscRun;

public class SetupMenuTest {
    private static final RegisterAccess REGISTERS = RegisterAccess.getInstance();

    /** The choice made in the top menu is kept for the film and applied when it starts; in the popup the buttons
        set the playing film's streams and show which is on, also after a change with the player's audio key. */
    @Test
    public void setsTheFilmsAudioAndSubtitles() throws Exception {
        DiscRun.startToTopMenu();
        DiscRun.press(39, "PlStdTopMenu menuTopMenu btnChapters");
        DiscRun.press(39, "PlStdTopMenu menuTopMenu btnSettings");
        // Up from the Settings bar button enters menuLoMenu on btnAudDEU; going down, the rows are
        // btnAudORG, btnSubDEU and btnSubOFF, in that order.
        DiscRun.press(38, "PlStdTopMenu menuLoMenu btnAudDEU");
        DiscRun.press(40, "PlStdTopMenu menuLoMenu btnAudORG");
        DiscRun.press(10, "PlStdTopMenu menuLoMenu btnAudORG");
        DiscRun.press(40, "PlStdTopMenu menuLoMenu btnSubDEU");
        DiscRun.press(10, "PlStdTopMenu menuLoMenu btnSubDEU");
        Thread.sleep(300);
        // The y values follow the row order above: AudDEU 614, AudORG 709, SubDEU 762, SubOFF 874.
        // Only the two chosen rows read on.
        assertTrue(DiscRun.shownOn(865, 709) && DiscRun.shownOn(865, 762));
        assertFalse(DiscRun.shownOn(865, 614) || DiscRun.shownOn(865, 874));
        // PSR 1 is still 1 here, so choosing a stream in the top menu does not switch the audio
        // yet.
        assertEquals(1, REGISTERS.getPSR(1));
        DiscRun.press(40, "PlStdTopMenu menuLoMenu btnSubOFF");
        DiscRun.press(40, "PlStdTopMenu menuTopMenu btnSettings");
        DiscRun.press(37, "PlStdTopMenu menuTopMenu btnChapters");
        DiscRun.press(37, "PlStdTopMenu menuTopMenu btnStartMain");
        System.setProperty("bluray.playlist.seconds", "60");
        DiscRun.press(10, "plMF - -");
        Thread.sleep(300);
        // Once the film runs, PSR 1 is 2 and PSR 2 holds 0x80000001, the values the stored choice
        // leads to.
        assertEquals(2, REGISTERS.getPSR(1));
        assertEquals(0x80000001, REGISTERS.getPSR(2));

        // In the popup the same buttons act on the film directly. Choosing AudDEU sets PSR 1 to 1
        // and moves the on mark to row 614.
        DiscRun.press(461, "plMF pop:menuTopMenu btnStartMain");
        DiscRun.press(39, "plMF pop:menuTopMenu btnChapters");
        DiscRun.press(39, "plMF pop:menuTopMenu btnSettings");
        DiscRun.press(38, "plMF pop:menuLoMenu btnAudDEU");
        DiscRun.press(10, "plMF pop:menuLoMenu btnAudDEU");
        Thread.sleep(1000); // SettingWatcher looks at the streams every 500 ms
        assertEquals(1, REGISTERS.getPSR(1));
        assertTrue(DiscRun.shownOn(865, 614));
        assertFalse(DiscRun.shownOn(865, 709));

        ((PrimaryAudioControl) PlaylistPlayer.current().getControl("org.bluray.media.PrimaryAudioControl"))
                .selectStreamNumber(2);
        // This waits long enough for at least two watcher passes after the stream change, which
        // goes through the player's control and not the menu.
        Thread.sleep(1200);
        assertTrue(DiscRun.shownOn(865, 709));
        assertFalse(DiscRun.shownOn(865, 614));
    }
}
