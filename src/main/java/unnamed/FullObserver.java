/*
 * Redeclares the four Reactive Streams Subscriber callbacks unchanged, adding no behaviour or
 * defaults of its own.
 */
package unnamed;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public interface FullObserver<T> extends Subscriber<T> {


    @Override
    void onSubscribe(Subscription subscription);

    @Override
    void onNext(T t);

    @Override
    void onError(Throwable e);

    @Override
    void onComplete();
}
