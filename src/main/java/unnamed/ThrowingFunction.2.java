package unnamed;

/**
 * A functional interface (callback) that computes a value based on an input value.
 *
 * @param <T> the input value type
 * @param <R> the result type
 */
public interface ThrowingFunction<T, R> {
    /**
     * Calculate a value based on the input value.
     *
     * @param t1 the input value
     * @return the result value
     * @throws Exception on error
     */
    R apply(T t1) throws Exception;
}
