/*
 * Checks whether every item of a Flowable passes a predicate and reports the answer as a
 * Single<Boolean>. subscribeActual wraps the SingleObserver in AllMatchSubscriber. That subscriber
 * requests all items, emits false and cancels upstream at the first item that fails, and emits
 * true when the source completes, so an empty source yields true. A throwing predicate cancels
 * upstream and its exception goes to the observer's onError. fuseToFlowable offers the same test
 * as a Flowable.
 */
package unnamed;

import io.reactivex.disposables.Disposable;
import io.reactivex.internal.operators.flowable.FlowableAll;
import io.reactivex.internal.subscriptions.SubscriptionHelper;
import io.reactivex.Single;
import io.reactivex.internal.fuseable.FuseToFlowable;
import io.reactivex.functions.Predicate;
import io.reactivex.Flowable;
import org.reactivestreams.Subscription;
import io.reactivex.SingleObserver;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.plugins.RxJavaPlugins;

/**
 * 判断源中所有元素是否都满足条件，并以单个结果发出
 *
 * @param <T> the value type of the flowable source
 */
public final class FlowableAllSingle<T> extends Single<Boolean> implements FuseToFlowable<Boolean> {
    final Flowable<T> source;
    final Predicate<? super T> predicate;

    public FlowableAllSingle(Flowable<T> source, Predicate<? super T> predicate) {
        this.source = source;
        this.predicate = predicate;
    }

    @Override
    public Flowable<Boolean> fuseToFlowable() {
        // Routed through RxJavaPlugins.onAssembly so assembly hooks also see the Flowable form.
        return RxJavaPlugins.onAssembly(new FlowableAll(source, predicate));
    }

    @Override
    protected void subscribeActual(SingleObserver<? super Boolean> observer) {
        source.subscribe(new AllMatchSubscriber<T>(observer, predicate));
    }

    static final class AllMatchSubscriber<T> implements FullObserver<T>, Disposable {
        final SingleObserver<? super Boolean> downstream;

        final Predicate<? super T> predicate;

        Subscription upstream;

        /**
         * Set once a result or error has been delivered; after that onNext and onComplete do
         * nothing, and a late error goes to RxJavaPlugins.onError.
         */
        boolean done;

        AllMatchSubscriber(SingleObserver<? super Boolean> downstream, Predicate<? super T> predicate) {
            this.downstream = downstream;
            this.predicate = predicate;
        }

        @Override
        public void dispose() {
            upstream.cancel();
            upstream = SubscriptionHelper.CANCELLED;
        }

        @Override
        public boolean isDisposed() {
            return upstream == SubscriptionHelper.CANCELLED;
        }

        @Override
        public void onSubscribe(Subscription s) {
            if (SubscriptionHelper.validate(this.upstream, s)) {
                this.upstream = s;
                downstream.onSubscribe(this);
                // Unbounded demand, since the outcome needs every item until one fails.
                s.request(Long.MAX_VALUE);
            }
        }

        @Override
        public void onNext(T t) {
            if (done) {
                return;
            }
            boolean passed;
            try {
                passed = predicate.test(t);
            } catch (Throwable e) {
                Exceptions.throwIfFatal(e);
                upstream.cancel();
                // Marked CANCELLED before onError, which still sees done as false and so forwards
                // the error downstream.
                upstream = SubscriptionHelper.CANCELLED;
                onError(e);
                return;
            }
            // Example: items 2, 4, 5 with an is-even predicate; 5 fails, so false is sent, and
            // done makes any item that still arrives a no-op.
            if (!passed) {
                done = true;
                upstream.cancel();
                upstream = SubscriptionHelper.CANCELLED;
                downstream.onSuccess(false);
            }
        }

        @Override
        public void onError(Throwable t) {
            if (done) {
                RxJavaPlugins.onError(t);
                return;
            }
            done = true;
            upstream = SubscriptionHelper.CANCELLED;
            downstream.onError(t);
        }

        @Override
        public void onComplete() {
            if (done) {
                return;
            }
            done = true;
            upstream = SubscriptionHelper.CANCELLED;
            downstream.onSuccess(true);
        }
    }
}
