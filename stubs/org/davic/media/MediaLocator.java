/* Stand-in for the Blu-ray player's platform (not the player's code): a media locator made from a BDLocator. */
package org.davic.media;

import org.bluray.net.BDLocator;

public class MediaLocator extends javax.media.MediaLocator {
    public MediaLocator(BDLocator locator) {
        super(locator.toExternalForm());
    }
}
