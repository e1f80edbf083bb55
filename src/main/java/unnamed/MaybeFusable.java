package unnamed;

import io.reactivex.Maybe;

/**
 * Lets an operator be replaced by a Maybe form that buffers at most one item.
 */
public interface MaybeFusable<T> {

    /**
     * Returns a Maybe version of this operator which only stores at most one element
     * (thus avoiding taking an unbounded amount of values from the upstream)
     * @return a Maybe version of this operator which only stores at most one element
     */
    Maybe<T> fuseToMaybe();
}
