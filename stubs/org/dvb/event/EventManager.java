/* Stand-in for the Blu-ray player's platform (not the player's code): delivers remote-control keys, on a dispatch thread of its own, to each listener whose
   repository holds the key. postKey(code) is the player's part: the host (or a test) presses a key with it. */
package org.dvb.event;

import java.awt.event.KeyEvent;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingQueue;

public class EventManager {
    private static final EventManager INSTANCE = new EventManager();

    private final List<Object[]> registrations = new CopyOnWriteArrayList<Object[]>();
    private final BlockingQueue<UserEvent> queue = new LinkedBlockingQueue<UserEvent>();

    private EventManager() {
        Thread dispatcher = new Thread(new Runnable() {
            public void run() {
                dispatch();
            }
        }, "dvb-user-events");
        dispatcher.setDaemon(true);
        dispatcher.start();
    }

    public static EventManager getInstance() {
        return INSTANCE;
    }

    public void addUserEventListener(UserEventListener listener, UserEventRepository repository) {
        registrations.add(new Object[] { listener, repository });
    }

    /** The player's part: queues KEY_PRESSED then KEY_RELEASED of an AWT key code. */
    public void postKey(int code) {
        queue.add(new UserEvent(this, KeyEvent.KEY_PRESSED, code));
        queue.add(new UserEvent(this, KeyEvent.KEY_RELEASED, code));
    }

    private void dispatch() {
        while (true) {
            UserEvent event;
            try {
                event = queue.take();
            } catch (InterruptedException e) {
                return;
            }
            for (Object[] r : registrations) {
                if (((UserEventRepository) r[1]).contains(event.getCode())) {
                    try {
                        ((UserEventListener) r[0]).userEventReceived(event);
                    } catch (Throwable t) {
                        t.printStackTrace();
                    }
                }
            }
        }
    }
}
