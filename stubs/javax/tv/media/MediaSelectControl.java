/* Stand-in for the Blu-ray player's platform (not the player's code): registers listeners for stream selections. */
package javax.tv.media;

import javax.media.Control;

public interface MediaSelectControl extends Control {
    void addMediaSelectListener(MediaSelectListener listener);
}
