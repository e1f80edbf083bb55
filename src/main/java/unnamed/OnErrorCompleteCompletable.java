/*
 * Completable that passes its source's signals through but turns an error into completion when the
 * predicate accepts it. The inner observer forwards onSubscribe and onComplete directly and tests
 * only errors.
 */
package unnamed;

import io.reactivex.rxjava3.exceptions.CompositeException;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Predicate;
import io.reactivex.rxjava3.exceptions.Exceptions;

public final class OnErrorCompleteCompletable extends Completable {

    final CompletableSource source;

    final Predicate<? super Throwable> predicate;

    public OnErrorCompleteCompletable(CompletableSource source, Predicate<? super Throwable> predicate) {
        this.source = source;
        this.predicate = predicate;
    }

    @Override
    protected void subscribeActual(CompletableObserver observer) {
        source.subscribe(new OnErrorCompleteObserver(observer));
    }

    /**
     * Non-static so it can read the enclosing predicate. The source's Disposable goes straight
     * downstream, so disposal reaches the source unchanged.
     */
    final class OnErrorCompleteObserver implements CompletableObserver {
        private final CompletableObserver downstream;

        OnErrorCompleteObserver(CompletableObserver observer) {
            this.downstream = observer;
        }

        @Override
        public void onSubscribe(Disposable d) {
            downstream.onSubscribe(d);

        }

        @Override
        public void onError(Throwable e) {
            boolean complete;
            try {
                complete = predicate.test(e);
            } catch (Throwable ex) {
                Exceptions.throwIfFatal(ex);
                // If the predicate throws, downstream receives both exceptions together. For
                // example, an IOException paired with a failure inside test arrives as one
                // CompositeException.
                downstream.onError(new CompositeException(e, ex));
                return;
            }
            // A true result swallows the error so downstream sees completion; false passes the
            // original error on.
            if (complete) {
                downstream.onComplete();
            } else {
                downstream.onError(e);
            }
        }

        @Override
        public void onComplete() {
            downstream.onComplete();
        }
    }
}
