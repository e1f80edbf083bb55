package unnamed;

/**
 * Lets an operator be replaced by a Maybe form that buffers at most one item.
 */
public interface MaybeFusable<T> {

    /**
     * Returns a Maybe version of this operator which only stores at most one element
     * (thus avoiding taking an unbounded amount of values from the upstream)
     * @return a Maybe version of this operator which only stores at most one element
     */
    Upstream<T> fuseToMaybe();
}
