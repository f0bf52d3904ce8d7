/* Stand-in for the Blu-ray player's platform (not the player's code): looks up a title by its locator. */
package javax.tv.service;

import org.bluray.net.BDLocator;
import org.bluray.ti.Title;

public class SIManager {
    private SIManager() {
    }

    public static SIManager createInstance() {
        return new SIManager();
    }

    /** Gives the Title named by a title locator (new BDLocator(discId, title, -1)). */
    public Service getService(final BDLocator locator) {
        if (locator.getTitleNumber() < 0)
            throw new IllegalArgumentException("not a title locator: " + locator);
        return new Title() {
            public BDLocator getLocator() {
                return locator;
            }
        };
    }
}
