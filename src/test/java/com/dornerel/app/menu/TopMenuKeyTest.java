package com.dornerel.app.menu;

import static org.junit.Assert.assertEquals;

import javax.tv.xlet.Xlet;

import org.bluray.system.RegisterAccess;
import org.junit.Test;

import com.dornerel.DiscRun;
import com.dornerel.config.PlaybackConfig;

public class TopMenuKeyTest {
    private static final RegisterAccess REGISTERS = RegisterAccess.getInstance();

    /** The top-menu key during the film brings the top menu back on the film's button and keeps where the film
        was; ending the Xlet during the film stores where it was too. */
    @Test
    public void keepsTheFilmsPositionForTheTopMenuAndOnExit() throws Exception {
        Xlet xlet = DiscRun.startToTopMenu();
        System.setProperty("bluray.playlist.seconds", "12");
        DiscRun.press(10, "plMF - -");
        while (REGISTERS.getPSR(5) != 3)
            Thread.sleep(10);
        REGISTERS.setPSR(4, 0);
        DiscRun.await("PlStdTopMenu menuTopMenu btnStartMain", 4);
        assertEquals(2, PlaybackConfig.item.getResumeTime("settingMF"));
        assertEquals(3, PlaybackConfig.item.getResumeChapter("settingMF"));

        DiscRun.press(10, "plMF - -");
        while (REGISTERS.getPSR(5) != 2)
            Thread.sleep(10);
        xlet.destroyXlet(true);
        assertEquals(1, PlaybackConfig.item.getResumeTime("settingMF"));
    }
}
