/* Stand-in for the Blu-ray player's platform (not the player's code): told when a stream selection has completed. */
package javax.tv.media;

public interface MediaSelectListener {
    void selectionComplete(MediaSelectEvent event);
}
