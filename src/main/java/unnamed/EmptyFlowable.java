package unnamed;

import io.reactivex.internal.subscriptions.EmptySubscription;

/**
 * 订阅后立即完成、不发出任何元素的源
 */
public final class EmptyFlowable extends SourceFlowable<Object> implements CallableSource<Object> {
    /**
     * Shared instance; the private constructor keeps it the only one.
     */
    public static final SourceFlowable<Object> EMPTY = new EmptyFlowable();

    private EmptyFlowable() {
    }

    @Override
    public void subscribeActual(ObjectSubscriber<? super Object> s) {
        // Completes the subscriber immediately without emitting anything.
        EmptySubscription.complete(s);
    }

    @Override
    public Object call() {
        return null; // null scalar
    }
}
