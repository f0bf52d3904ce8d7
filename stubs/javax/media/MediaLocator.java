/* Stand-in for the Blu-ray player's platform (not the player's code): names the media a player plays. */
package javax.media;

public class MediaLocator {
    private final String url;

    public MediaLocator(String url) {
        this.url = url;
    }

    public String toExternalForm() {
        return url;
    }

    public String toString() {
        return url;
    }
}
