/* Stand-in for the Blu-ray player's platform (not the player's code): selects the subtitle stream (low byte of PSR 2) and, as a SubtitlingLanguageControl, turns display on or off. */
package org.bluray.media;

import org.davic.media.SubtitlingLanguageControl;

public interface SubtitlingControl extends SubtitlingLanguageControl {
    void selectStreamNumber(int stream);
}
