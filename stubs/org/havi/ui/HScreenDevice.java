/* Stand-in for the Blu-ray player's platform (not the player's code): a device of the screen that an application may reserve (the stand-in always grants it). */
package org.havi.ui;

import org.davic.resources.ResourceClient;

public class HScreenDevice {
    HScreenDevice() {
    }

    /**
     * HAVi's version returns a boolean; this one returns nothing.
     */
    public void reserveDevice(ResourceClient client) {
    }

    public void releaseDevice() {
    }
}
