/* Stand-in for the Blu-ray player's platform (not the player's code): a completed stream selection. */
package javax.tv.media;

import java.util.EventObject;

public class MediaSelectEvent extends EventObject {
    private final String selection;

    public MediaSelectEvent(Object source, String selection) {
        super(source);
        this.selection = selection;
    }

    public String toString() {
        return "MediaSelectEvent[" + selection + ", " + getSource() + "]";
    }
}
