/* Stand-in for the Blu-ray player's platform (not the player's code): creates the player for a bd://PLAYLIST locator. */
package javax.media;

import org.bluray.net.BDLocator;

public final class Manager {
    private Manager() {
    }

    /** Throws InvalidLocatorException or IllegalArgumentException if the locator is not a playlist. */
    public static Player createPlayer(MediaLocator locator) {
        return new PlaylistPlayer(new BDLocator(locator.toExternalForm()));
    }
}
