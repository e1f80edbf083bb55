/*
 * A zero-argument supplier of a T, whose result Command reads.
 */
package unnamed;

/**
 * The condition of a {@link Command}: asked on each execute.
 */
public interface Predicate<T> {
    T call();
}
