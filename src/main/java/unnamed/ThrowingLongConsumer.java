package unnamed;

/**
 * Like LongConsumer, but accept may throw checked exceptions, so callers must handle Exception.
 */
public interface ThrowingLongConsumer {
    /**
     * Performs this operation on the given argument.
     *
     * @param value the input argument
     */
    void accept(long value) throws Exception;
}
