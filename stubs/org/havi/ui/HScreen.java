/* Stand-in for the Blu-ray player's platform (not the player's code): the screen; only its graphics device is used. */
package org.havi.ui;

public class HScreen {
    private static final HScreen DEFAULT = new HScreen();

    private final HGraphicsDevice graphicsDevice = new HGraphicsDevice();

    private HScreen() {
    }

    public static HScreen getDefaultHScreen() {
        return DEFAULT;
    }

    public HGraphicsDevice getDefaultHGraphicsDevice() {
        return graphicsDevice;
    }
}
