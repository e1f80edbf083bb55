/*
 * Flowable that hands each subscriber a ScalarSubscription, which emits the stored value on the
 * first positive request and then completes. As a ScalarSupplier it also lets operators read the
 * value through get without subscribing.
 */
package unnamed;

import io.reactivex.rxjava3.internal.subscriptions.ScalarSubscription;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.operators.ScalarSupplier;
import org.reactivestreams.Subscriber;

/**
 * 提供Value
 */
public final class SingleValueObservable<T> extends Flowable<T> implements ScalarSupplier<T>
{
    private final T value;

    public SingleValueObservable(T value) {
        this.value = value;
    }

    @Override
    public T get()
    {
        return value;
    }

    @Override
    protected void subscribeActual(Subscriber<? super T> observer)
    {
        observer.onSubscribe(new ScalarSubscription<>(observer, value));
    }
}
