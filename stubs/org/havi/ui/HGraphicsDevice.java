/* Stand-in for the Blu-ray player's platform (not the player's code): the graphics plane's device; it has one configuration (1920x1080). */
package org.havi.ui;

public class HGraphicsDevice extends HScreenDevice {
    private HGraphicsConfiguration configuration = new HGraphicsConfiguration();

    HGraphicsDevice() {
    }

    public HGraphicsConfiguration getBestConfiguration(HGraphicsConfigTemplate template) {
        return configuration;
    }

    public void setGraphicsConfiguration(HGraphicsConfiguration configuration) {
        this.configuration = configuration;
    }
}
