package unnamed;

/**
 * A callback that another class can use to cancel a particular task; cancelling may throw.
 */
@FunctionalInterface
public interface Cancellable {
    /**
     * Callers must handle any Throwable that cancelling may raise.
     */
    void cancel() throws Throwable;
}
