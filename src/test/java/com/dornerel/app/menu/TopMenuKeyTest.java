package com.dornerel.app.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.tv.xlet.Xlet;

import org.bluray.system.RegisterAccess;
import org.junit.Test;

import com.dornerel.DiscRun;
import com.dornerel.config.PlaybackConfig;

public class TopMenuKeyTest {
    private static final RegisterAccess REGISTERS = RegisterAccess.getInstance();

    /** The top-menu key during the film brings the top menu back on the setup button chosen last, over the bar,
        which takes the focus back when the setup closes, and keeps where the film was; ending the Xlet during the
        film stores where it was too. */
    @Test
    public void keepsTheFilmsPositionForTheTopMenuAndOnExit() throws Exception {
        Xlet xlet = DiscRun.startToTopMenu();
        DiscRun.press(39, "PlStdTopMenu menuTopMenu btnChapters");
        DiscRun.press(39, "PlStdTopMenu menuTopMenu btnSettings");
        DiscRun.press(38, "PlStdTopMenu menuLoMenu btnAudDEU");
        DiscRun.press(38, "PlStdTopMenu menuLoMenu btnSubOFF");
        // Longer playlists from here on, so the film is still playing when the top-menu key comes.
        System.setProperty("bluray.playlist.seconds", "12");
        DiscRun.press(10, "PlStdTopMenu menuLoMenu btnSubOFF");
        Thread.sleep(1000); // the top menu's playlist loops once more with the setup open
        DiscRun.press(40, "PlStdTopMenu menuTopMenu btnSettings");
        DiscRun.press(37, "PlStdTopMenu menuTopMenu btnChapters");
        DiscRun.press(37, "PlStdTopMenu menuTopMenu btnStartMain");
        DiscRun.press(10, "plMF - -");
        // Waits until the film reaches chapter 3 (PSR 5).
        while (REGISTERS.getPSR(5) != 3)
            Thread.sleep(10);
        // Title 0 in PSR 4 is the top menu, as the top-menu key selects it.
        REGISTERS.setPSR(4, 0);
        DiscRun.await("PlStdTopMenu menuLoMenu btnSubOFF", 4);
        assertTrue(DiscRun.barShownAsParent());
        // The resume time and chapter are those stored when the film was left in chapter 3.
        assertEquals(2, PlaybackConfig.item.getResumeTime("settingMF"));
        assertEquals(3, PlaybackConfig.item.getResumeChapter("settingMF"));
        DiscRun.press(40, "PlStdTopMenu menuTopMenu btnSettings");
        DiscRun.press(37, "PlStdTopMenu menuTopMenu btnChapters");
        DiscRun.press(37, "PlStdTopMenu menuTopMenu btnStartMain");

        DiscRun.press(10, "plMF - -");
        // This time the film is stopped in chapter 2, so destroying the Xlet must store a resume
        // time of 1.
        while (REGISTERS.getPSR(5) != 2)
            Thread.sleep(10);
        xlet.destroyXlet(true);
        assertEquals(1, PlaybackConfig.item.getResumeTime("settingMF"));
    }
}
