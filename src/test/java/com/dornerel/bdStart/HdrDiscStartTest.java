package com.dornerel.bdStart;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import com.dornerel.DiscRun;

public class HdrDiscStartTest {

    /** On an HDR display (profile 6, PSR 26) the display-check playlist is left out. */
    @Test
    public void startsWithTheFskIntro() throws Exception {
        // Both properties are set before the start, so the disc sees an HDR display from the first
        // playlist.
        System.setProperty("bluray.profile.6", "YES");
        System.setProperty("psr.26", "2");
        DiscRun.start(0.5);
        // Only the first playlist is checked.
        assertEquals("PlSplFSK24", DiscRun.await("PlStdTopMenu menuTopMenu btnStartMain", 20).get(0));
    }
}
