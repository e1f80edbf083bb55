package unnamed;

import io.reactivex.Flowable;
import org.reactivestreams.Publisher;

/**
 * Turns an upstream into a downstream source.
 */
@FunctionalInterface
public interface ReactiveTransformer<Upstream, Downstream> {
    /**
     * Maps one upstream to the downstream source that replaces it.
     */
    Publisher<Downstream> apply(Flowable<Upstream> upStream);
}
