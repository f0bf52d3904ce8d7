/* Stand-in for the Blu-ray player's platform (not the player's code): the disc in the player. */
package org.bluray.ti;

public interface Disc {
    String getId();
}
