package unnamed;

import io.reactivex.Single;
import io.reactivex.SingleSource;

/**
 * Composes operations that turn a {@link Single} into a {@link SingleSource}.
 *
 * @param <Upstream> The upstream type to compose operations on.
 * @param <Downstream> The downstream type that will apply the composed operation.
 */
public interface StreamTransformer<Upstream, Downstream> {
    /**
     * Receives the upstream and returns the source built by the composed operations.
     */
    SingleSource<Downstream> apply(Single<Upstream> upstream);
}
