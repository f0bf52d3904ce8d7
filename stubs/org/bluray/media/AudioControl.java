/* Stand-in for the Blu-ray player's platform (not the player's code): selects an audio stream (PSR 1). */
package org.bluray.media;

import javax.media.Control;

public interface AudioControl extends Control {
    void selectStreamNumber(int stream);
}
