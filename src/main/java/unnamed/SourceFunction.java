package unnamed;

/**
 * Interface to map a source to a new type.
 * @param <T> the source value type
 * @param <R> the output type
 */
@FunctionalInterface
public interface SourceFunction<T, R> {
    /**
     * Apply the conversion function on the source.
     * @param source the source to use
     * @return the result
     */
    R apply(qu0<T> source);
}
