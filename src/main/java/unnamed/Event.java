package unnamed;

/**
 * An event handed to EventLogger.report.
 */
public class Event {
}
