/*
 * Keeps every registration in one list guarded by that list's lock. The same receiver may register
 * several actions, and a duplicate registration runs once per copy on each send. unregister
 * removes every entry whose receiver is the identical object, comparing by reference rather than
 * equals.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The app's message bus: a receiver registers an action under a tag, and sendNoMsg(tag) runs
 * every action registered under it, on the sender's thread.
 */
public class RxBus {

    private static final RxBus DEFAULT = new RxBus();

    /**
     * The list holds strong references to receivers and actions, so a receiver stays reachable
     * until it is unregistered. Registered tags must not be null, because sendNoMsg calls equals
     * on them.
     */
    private final List<Registration> registrations = new ArrayList<>();

    public static RxBus getDefault() {
        return DEFAULT;
    }

    public void register(Object receiver, String tag, ActionNoArg action) {
        synchronized (registrations) {
            registrations.add(new Registration(receiver, tag, action));
        }
    }

    /**
     * Drops every action the receiver registered; BaseViewModel calls it when cleared.
     */
    public void unregister(Object receiver) {
        synchronized (registrations) {
            Iterator<Registration> it = registrations.iterator();
            while (it.hasNext()) {
                if (it.next().receiver == receiver) {
                    it.remove();
                }
            }
        }
    }

    public void sendNoMsg(String tag) {
        // Matches are copied under the lock and run after it is released. An action may therefore
        // register or unregister without a ConcurrentModificationException and without blocking
        // other threads. A tag with no registrations runs nothing.
        List<Registration> targets = new ArrayList<>();
        synchronized (registrations) {
            for (Registration registration : registrations) {
                if (registration.tag.equals(tag)) {
                    targets.add(registration);
                }
            }
        }
        for (Registration registration : targets) {
            registration.action.call();
        }
    }

    private static final class Registration {
        final Object receiver;
        final String tag;
        final ActionNoArg action;

        Registration(Object receiver, String tag, ActionNoArg action) {
            this.receiver = receiver;
            this.tag = tag;
            this.action = action;
        }
    }
}
