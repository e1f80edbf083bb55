/*
 * Receives events either as Event objects or as names with parameter maps.
 */
package unnamed;

import java.util.Map;

/**
 * Takes the events that EventReporter forwards.
 */
public interface EventLogger {
    void report(Event event);

    void track(String event, Map<String, Object> params);
}
