/*
 * Checks the setup commands against PlaybackConfig alone, with no disc running. Each command's
 * isAvailable follows the stored setting, and executing one command changes only its own stream.
 */
package com.dornerel.command;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.dornerel.config.PlaybackConfig;

public class SettingRulesTest {

    /** A setup button is on while its setting holds its value; setting one stream keeps the others; a button
        acts on its own settings only. */
    @Test
    public void setupButtonsFollowTheirSetting() {
        String[] film = { "settingFilm" };
        PlaybackConfig.item.addSetting("settingFilm", new String[] { "DEU", "DEU" }, new String[] { "DEU" },
                new String[0], new String[] { "UND" }, false);
        // With audio at stream 1 after this call, the audio-2 button reads off and the
        // subtitling-off button reads on.
        PlaybackConfig.item.setStreams("settingFilm", 1, 1, false, 1, false);
        CmdSetSettingAudio original = new CmdSetSettingAudio(film, 2);
        CmdSetSettingSubtitle subtitles = new CmdSetSettingSubtitle(film, 1);
        CmdSetSettingSubtitlingOff off = new CmdSetSettingSubtitlingOff(film);
        assertFalse(original.isAvailable());
        assertTrue(off.isAvailable());

        // Choosing audio 2 and subtitle 1 turns both of those buttons on, turns subtitling-off
        // off, and stores audio 2.
        original.executedFromOtherCommandOrOtherEvent();
        subtitles.executedFromOtherCommandOrOtherEvent();
        assertTrue(original.isAvailable() && subtitles.isAvailable());
        assertFalse(off.isAvailable());
        assertEquals(2, PlaybackConfig.item.getCurrentAudio("settingFilm"));

        // Turning subtitles off keeps audio 2, so only the subtitle-1 button goes off.
        off.executedFromOtherCommandOrOtherEvent();
        assertTrue(off.isAvailable() && original.isAvailable());
        assertFalse(subtitles.isAvailable());
        // supports matches only the setting names passed in its array, here settingFilm.
        assertTrue(original.supports("settingFilm"));
        assertFalse(original.supports("settingSF"));
    }
}
