/* Stand-in for the Blu-ray player's platform (not the player's code): playlist marks (chapters) of a player. */
package org.bluray.media;

import javax.media.Control;

public interface PlaybackControl extends Control {
    void addPlaybackControlListener(PlaybackListener listener);

    /** Jumps to mark (chapter) number mark. */
    void skipToMark(int mark);
}
