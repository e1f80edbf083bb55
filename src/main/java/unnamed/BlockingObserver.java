/*
 * An observer that is also a one-count latch. A subclass stores the first value or error, and a
 * caller waiting on the latch is released when the stream completes or when the subclass counts
 * down.
 */
package unnamed;

import java.util.concurrent.CountDownLatch;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Base of FirstValueObserver: holds the value, the error and the upstream, and releases waiters
 * through the latch (RxJava keeps its own such base class's fields package-private).
 */
public abstract class BlockingObserver<T> extends CountDownLatch implements Observer<T>, Disposable {
    T value;
    Throwable error;
    Disposable disposable;

    public BlockingObserver() {
        // Count 1: a single countDown releases every waiter.
        super(1);
    }

    @Override
    public final void onSubscribe(Disposable d) {
        disposable = d;
    }

    @Override
    public final void onComplete() {
        countDown();
    }

    @Override
    public final void dispose() {
        // dispose and isDisposed go to the upstream stored in onSubscribe, so they must only be
        // called after subscription.
        disposable.dispose();
    }

    @Override
    public final boolean isDisposed() {
        return disposable.isDisposed();
    }
}
