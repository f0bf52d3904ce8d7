/* Stand-in for the Blu-ray player's platform (not the player's code): a remote-control key: type KeyEvent.KEY_PRESSED or KEY_RELEASED, code an AWT VK code. */
package org.dvb.event;

import java.util.EventObject;

public class UserEvent extends EventObject {
    private final int type;
    private final int code;

    public UserEvent(Object source, int type, int code) {
        super(source);
        this.type = type;
        this.code = code;
    }

    public int getType() {
        return type;
    }

    public int getCode() {
        return code;
    }

    public String toString() {
        return "UserEvent[type=" + type + ", code=" + code + "]";
    }
}
