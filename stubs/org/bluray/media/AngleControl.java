/* Stand-in for the Blu-ray player's platform (not the player's code): selects the angle (PSR 3). */
package org.bluray.media;

import javax.media.Control;

public interface AngleControl extends Control {
    void selectAngle(int angle);

    int getCurrentAngle();
}
