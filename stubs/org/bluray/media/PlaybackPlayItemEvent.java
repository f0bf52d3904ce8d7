/* Stand-in for the Blu-ray player's platform (not the player's code): playback entered this play item (one per chapter, numbered like the chapters). */
package org.bluray.media;

import java.util.EventObject;

public class PlaybackPlayItemEvent extends EventObject {
    private final int playItem;

    public PlaybackPlayItemEvent(Object source, int playItem) {
        super(source);
        this.playItem = playItem;
    }

    public int getPlayItem() {
        return playItem;
    }

    public String toString() {
        return "PlaybackPlayItemEvent[playItem=" + playItem + ", " + getSource() + "]";
    }
}
