/* Stand-in for the Blu-ray player's platform (not the player's code): receives remote-control keys. */
package org.dvb.event;

public interface UserEventListener {
    void userEventReceived(UserEvent event);
}
