package com.dornerel.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.dornerel.DiscRun;
import com.dornerel.command.CmdNavigateToAndHighlightButton;
import com.dornerel.media.SceneManager;

public class SubmenuTest {

    /** Up or Enter on a bar button opens its submenu above the bar, Down closes it; the chapters turn pages, also
        to a chapter that a command highlights from an event, each time from the page then shown. */
    @Test
    public void opensSubmenusAboveTheBarAndTurnsTheChapterPages() throws Exception {
        DiscRun.startToTopMenu();
        // Key codes as the host maps them: 37-40 are left, up, right and down, and 10 is OK.
        DiscRun.press(39, "PlStdTopMenu menuTopMenu btnChapters");
        DiscRun.press(38, "PlStdTopMenu menuChMenu btnCh1");
        StdMenu bar = (StdMenu) SceneManager.getInstance().getScene("menuTopMenu");
        StdMenu chapters = (StdMenu) SceneManager.getInstance().getScene("menuChMenu");
        assertTrue(bar.isActive() && bar.isVisibleAsParent());
        for (int chapter = 2; chapter <= 7; chapter++) {
            DiscRun.press(39, "PlStdTopMenu menuChMenu btnCh" + chapter);
        }
        assertEquals("pageChMenuP2", chapters.getVisibleButtonPage().getLabel());
        CmdNavigateToAndHighlightButton toChapter7 = new CmdNavigateToAndHighlightButton("btnCh7");
        toChapter7.onStart();
        // Chapter 6 sits on page P1 and chapter 7 on P2, so one step left turns the page back.
        DiscRun.press(37, "PlStdTopMenu menuChMenu btnCh6");
        assertEquals("pageChMenuP1", chapters.getVisibleButtonPage().getLabel());
        // The same command object again: it has to turn from page P1, not from the page shown at
        // its first start.
        toChapter7.onStart();
        DiscRun.await("PlStdTopMenu menuChMenu btnCh7", 3);
        assertEquals("pageChMenuP2", chapters.getVisibleButtonPage().getLabel());
        // Down closes the chapter submenu and gives the highlight back to the bar's button.
        DiscRun.press(40, "PlStdTopMenu menuTopMenu btnChapters");
        DiscRun.press(39, "PlStdTopMenu menuTopMenu btnSettings");
        DiscRun.press(10, "PlStdTopMenu menuLoMenu btnAudDEU");
    }
}
