package unnamed;

/**
 * Turns an upstream into a downstream source.
 */
@FunctionalInterface
public interface ReactiveTransformer<Upstream, Downstream> {
    /**
     * Maps one upstream to the downstream source that replaces it.
     */
    ReactiveSource<Downstream> apply(ReactiveStream<Upstream> upStream);
}
