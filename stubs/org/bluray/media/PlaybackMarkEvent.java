/* Stand-in for the Blu-ray player's platform (not the player's code): playback entered the chapter with this mark number. */
package org.bluray.media;

import java.util.EventObject;

public class PlaybackMarkEvent extends EventObject {
    private final int mark;

    public PlaybackMarkEvent(Object source, int mark) {
        super(source);
        this.mark = mark;
    }

    public int getMark() {
        return mark;
    }

    public String toString() {
        return "PlaybackMarkEvent[mark=" + mark + ", " + getSource() + "]";
    }
}
