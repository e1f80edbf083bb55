/*
 * Single whose source is created by the supplier separately for every subscriber, at subscribe
 * time. The observer is then subscribed directly to that source.
 */
package unnamed;

import io.reactivex.rxjava3.internal.disposables.EmptyDisposable;

import java.util.Objects;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.functions.Supplier;
import io.reactivex.rxjava3.exceptions.Exceptions;

public final class SingleDefer<T> extends Single<T> {

    final Supplier<? extends SingleSource<? extends T>> supplier;

    public SingleDefer(Supplier<? extends SingleSource<? extends T>> singleSupplier) {
        this.supplier = singleSupplier;
    }

    @Override
    protected void subscribeActual(SingleObserver<? super T> observer) {
        SingleSource<? extends T> source;

        try {
            // A null source is turned into an NPE here, so it takes the same error path as an
            // exception thrown by the supplier.
            source = Objects.requireNonNull(supplier.get(), "The singleSupplier returned a null SingleSource");
        } catch (Throwable ex) {
            Exceptions.throwIfFatal(ex);
            // Fatal throwables are rethrown. Other throwables give the observer an empty
            // disposable followed by onError.
            EmptyDisposable.error(ex, observer);
            return;
        }

        source.subscribe(observer);
    }
}
