/*
 * Tests whether every item from an ObservableSource satisfies a predicate and reports the answer
 * as a single Boolean. Subscribing wraps the downstream SingleObserver in an AllObserver. That
 * observer tests each item and answers false at the first failure, or answers true when the source
 * completes. fuseToObservable builds the Observable form of the same check over the same source
 * and predicate.
 */
package unnamed;

import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.internal.fuseable.FuseToObservable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.functions.Predicate;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.exceptions.Exceptions;

public final class AllSingle<T> extends Single<Boolean> implements FuseToObservable<Boolean> {
    final ObservableSource<T> source;

    final Predicate<? super T> predicate;

    public AllSingle(ObservableSource<T> source, Predicate<? super T> predicate) {
        this.source = source;
        this.predicate = predicate;
    }

    @Override
    public Observable<Boolean> fuseToObservable() {
        return RxJavaPlugins.onAssembly(new io.reactivex.rxjava3.internal.operators.observable.ObservableAll(source, predicate));
    }

    @Override
    protected void subscribeActual(SingleObserver<? super Boolean> observer) {
        // Each subscription makes its own AllObserver, so its done flag and upstream handle are
        // never shared between subscribers.
        source.subscribe(new AllObserver<>(observer, predicate));
    }

    static final class AllObserver<T> implements Observer<T>, Disposable {
        final SingleObserver<? super Boolean> downstream;

        final Predicate<? super T> predicate;

        Disposable upstream;

        /**
         * Set once a result or error has gone downstream. Later items and completions are then
         * ignored and later errors go to RxJavaPlugins.onError, so downstream gets at most one
         * terminal call.
         */
        boolean done;

        AllObserver(SingleObserver<? super Boolean> downstream, Predicate<? super T> predicate) {
            this.downstream = downstream;
            this.predicate = predicate;
        }

        @Override
        public void dispose() {
            upstream.dispose();
        }

        @Override
        public boolean isDisposed() {
            return upstream.isDisposed();
        }

        @Override
        public void onComplete() {
            if (done) {
                return;
            }
            done = true;
            // Completion means no item failed the test, so an empty source also yields true.
            downstream.onSuccess(Boolean.TRUE);
        }

        @Override
        public void onError(Throwable e) {
            if (done) {
                RxJavaPlugins.onError(e);
                return;
            }
            done = true;
            downstream.onError(e);
        }

        @Override
        public void onNext(T value) {
            if (done) {
                return;
            }

            boolean passed;

            try {
                passed = predicate.test(value);
            } catch (Throwable ex) {
                Exceptions.throwIfFatal(ex);
                // Upstream is disposed before the error is reported so that no further items
                // arrive. onError then sets done and forwards the exception.
                upstream.dispose();
                onError(ex);
                return;
            }

            // For values 2, 4 and 5 with an is-even test, false is emitted at 5 and upstream is
            // disposed. Any later signal is then dropped by the done check.
            if (!passed) {
                done = true;
                upstream.dispose();
                downstream.onSuccess(Boolean.FALSE);
            }
        }

        @Override
        public void onSubscribe(Disposable d) {
            // validate rejects a second Disposable once upstream is set, so only the first is
            // stored. This observer goes downstream so that disposing the Single disposes the
            // source.
            if (DisposableHelper.validate(upstream, d)) {
                upstream = d;
                downstream.onSubscribe(this);
            }
        }
    }
}
