/*
 * A shared Flowable that completes every subscriber at once without emitting items; because it is
 * a ScalarCallable whose call() returns null, fusion-aware RxJava operators can treat it as empty.
 */
package unnamed;

import io.reactivex.internal.subscriptions.EmptySubscription;
import io.reactivex.Flowable;
import io.reactivex.internal.fuseable.ScalarCallable;
import org.reactivestreams.Subscriber;

/**
 * 订阅后立即完成、不发出任何元素的源
 */
public final class EmptyFlowable extends Flowable<Object> implements ScalarCallable<Object> {
    public static final Flowable<Object> EMPTY = new EmptyFlowable();

    /**
     * Private, so EMPTY is the only instance.
     */
    private EmptyFlowable() {
    }

    @Override
    public void subscribeActual(Subscriber<? super Object> s) {
        EmptySubscription.complete(s);
    }

    @Override
    public Object call() {
        return null; // null scalar
    }
}
