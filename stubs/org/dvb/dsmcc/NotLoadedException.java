/* Stand-in for the Blu-ray player's platform (not the player's code): detach() of a service domain that is not attached. */
package org.dvb.dsmcc;

public class NotLoadedException extends Exception {
    public NotLoadedException(String message) {
        super(message);
    }
}
