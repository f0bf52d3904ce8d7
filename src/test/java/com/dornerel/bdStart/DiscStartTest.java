package com.dornerel.bdStart;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;

import com.dornerel.DiscRun;

public class DiscStartTest {

    /** Display check, FSK intro, logo loop, top-menu loading, then the top menu over its looping playlist. */
    @Test
    public void startsThroughTheIntrosIntoTheTopMenu() throws Exception {
        DiscRun.start(0.5);
        // Each playlist is listed once, in play order; a looping one counts once.
        assertEquals(Arrays.asList(new String[] {"PlAttachedDisplayNotHdr", "PlSplFSK24", "PlSplLO24",
                "PlStdBlackTopMenuLoading", "PlStdTopMenu"}), DiscRun.await("PlStdTopMenu menuTopMenu btnStartMain", 20));
        DiscRun.press(39, "PlStdTopMenu menuTopMenu btnChapters");
        DiscRun.press(37, "PlStdTopMenu menuTopMenu btnStartMain");
        // Left from the first button wraps round to the last one.
        DiscRun.press(37, "PlStdTopMenu menuTopMenu btnInterviews");
    }
}
