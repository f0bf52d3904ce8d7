/* Stand-in for the Blu-ray player's platform (not the player's code): the set of key codes a listener wants. */
package org.dvb.event;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class UserEventRepository {
    private final String name;
    private final Set<Integer> codes = Collections.synchronizedSet(new HashSet<Integer>());

    public UserEventRepository(String name) {
        this.name = name;
    }

    public void addKey(int code) {
        codes.add(code);
    }

    /** VK_LEFT, VK_UP, VK_RIGHT, VK_DOWN (37-40). */
    public void addAllArrowKeys() {
        for (int c = 37; c <= 40; c++)
            addKey(c);
    }

    /** The colour keys 403-406. */
    public void addAllColourKeys() {
        for (int c = 403; c <= 406; c++)
            addKey(c);
    }

    /** VK_0 to VK_9 (48-57). */
    public void addAllNumericKeys() {
        for (int c = 48; c <= 57; c++)
            addKey(c);
    }

    boolean contains(int code) {
        return codes.contains(code);
    }

    public String toString() {
        return "UserEventRepository[" + name + "]";
    }
}
