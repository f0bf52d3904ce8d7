/* Stand-in for the Blu-ray player's platform (not the player's code): a graphics configuration. */
package org.havi.ui;

public class HGraphicsConfiguration {
    HGraphicsConfiguration() {
    }
}
