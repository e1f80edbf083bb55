/*
 * Single that subscribes to two sources and emits whether their results are equal according to
 * Objects.equals. Both inner observers share a result array, an AtomicInteger counter and a
 * CompositeDisposable. The counter is 0 or 1 while waiting, 2 once both have succeeded, and -1
 * after an error, which decides who may signal downstream.
 */
package unnamed;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

public final class SingleEquals<T> extends Single<Boolean> {

    final SingleSource<? extends T> first;

    final SingleSource<? extends T> second;

    public SingleEquals(SingleSource<? extends T> first, SingleSource<? extends T> second) {
        this.first = first;
        this.second = second;
    }

    @Override
    protected void subscribeActual(SingleObserver<? super Boolean> observer) {
        AtomicInteger count = new AtomicInteger();
        Object[] values = {null, null};

        CompositeDisposable composite = new CompositeDisposable();
        // The composite is handed downstream before either source is subscribed, so disposing it
        // can cancel both.
        observer.onSubscribe(composite);

        first.subscribe(new EqualsObserver<>(0, composite, values, observer, count));
        second.subscribe(new EqualsObserver<>(1, composite, values, observer, count));
    }

    static class EqualsObserver<T> implements SingleObserver<T> {

        final int index;

        final CompositeDisposable composite;

        final Object[] values;

        final SingleObserver<? super Boolean> downstream;

        final AtomicInteger count;

        EqualsObserver(int index, CompositeDisposable composite, Object[] values, SingleObserver<? super Boolean> downstream,
                       AtomicInteger count) {
            this.index = index;
            this.composite = composite;
            this.values = values;
            this.downstream = downstream;
            this.count = count;
        }

        @Override
        public void onError(Throwable e) {
            // Only the first error while the count is 0 or 1 is delivered downstream. A later
            // error, or an error after both successes, goes to RxJavaPlugins.
            int state = count.getAndSet(-1);
            if (state != 0 && state != 1) {
                RxJavaPlugins.onError(e);
            } else {
                // Disposing the composite cancels the other source, which is still running.
                composite.dispose();
                downstream.onError(e);
            }
        }

        @Override
        public void onSubscribe(Disposable d) {
            composite.add(d);
        }

        @Override
        public void onSuccess(T value) {
            // Each observer writes only its own slot, 0 or 1.
            values[index] = value;

            // The second success makes the count 2 and emits the result; for example, 5 and 5 give
            // true. After an error the count is -1, and a later success only raises it to 0, so
            // nothing is emitted.
            if (count.incrementAndGet() == 2) {
                downstream.onSuccess(Objects.equals(values[0], values[1]));
            }
        }
    }
}
