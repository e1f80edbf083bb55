package unnamed;

import io.reactivex.rxjava3.core.MaybeSource;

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
    R apply(MaybeSource<T> source);
}
