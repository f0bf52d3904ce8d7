/* Stand-in for the Blu-ray player's platform (not the player's code): turns subtitle display on or off (bit 31 of PSR 2). */
package org.davic.media;

import javax.media.Control;

public interface SubtitlingLanguageControl extends Control {
    void setSubtitling(boolean on);
}
