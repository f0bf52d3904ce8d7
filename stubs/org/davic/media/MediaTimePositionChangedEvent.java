/* Stand-in for the Blu-ray player's platform (not the player's code): the media time was changed by a jump (seek or skip). */
package org.davic.media;

import javax.media.Controller;
import javax.media.ControllerEvent;

public class MediaTimePositionChangedEvent extends ControllerEvent {
    public MediaTimePositionChangedEvent(Controller source) {
        super(source);
    }
}
