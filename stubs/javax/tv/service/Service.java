/* Stand-in for the Blu-ray player's platform (not the player's code): a service (on a Blu-ray disc: a title). */
package javax.tv.service;

import org.bluray.net.BDLocator;

public interface Service {
    BDLocator getLocator();
}
