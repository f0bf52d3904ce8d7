/* Stand-in for the Blu-ray player's platform (not the player's code): a malformed locator. Unchecked, as the code calls new BDLocator(String) without a try. */
package org.davic.net;

/**
 * Unchecked here, unlike the DAVIC class, which is checked.
 */
public class InvalidLocatorException extends RuntimeException {
    public InvalidLocatorException(String message) {
        super(message);
    }
}
