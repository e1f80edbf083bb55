/*
 * Process-wide singleton that forwards report and track calls to a delegate EventLogger, or drops
 * them when no delegate is set. The Holder class creates the instance on first use.
 */
package unnamed;

import java.util.Map;

public class EventReporter implements EventLogger {
    private EventLogger delegate;

    public static EventReporter getInstance() {
        return EventReporter.Holder.INSTANCE;
    }

    private EventReporter() {}

    @Override
    public void report(final Event event) {
        // Reading delegate into a local once means the null check and the call use the same value.
        EventLogger logger = delegate;
        if (logger != null) {
            logger.report(event);
        }
    }

    @Override
    public void track(String event, Map<String, Object> params) {
        EventLogger logger = delegate;
        if (logger != null) {
            logger.track(event, params);
        }
    }

    private static class Holder {
        private static EventReporter INSTANCE = new EventReporter();
    }
}
