/*
 * Single operator that passes success straight through and turns an upstream error into a success
 * value. The value comes from the mapper if one is given, or else from the fixed default.
 */
package unnamed;

import io.reactivex.rxjava3.exceptions.CompositeException;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.exceptions.Exceptions;

public final class OnErrorReturn<T> extends Single<T> {

    final ThrowingFunction<? super Throwable, ? extends T> mapper;
    final T defaultValue;
    final SingleSource<? extends T> source;

    public OnErrorReturn(SingleSource<? extends T> source,
                         ThrowingFunction<? super Throwable, ? extends T> mapper,
                         T defaultValue) {
        this.source = source;
        this.mapper = mapper;
        this.defaultValue = defaultValue;
    }

    @Override
    protected void subscribeActual(SingleObserver<? super T> observer) {

        source.subscribe(new OnErrorReturnObserver(observer));
    }

    final class OnErrorReturnObserver implements SingleObserver<T> {

        private final SingleObserver<? super T> downstream;

        OnErrorReturnObserver(SingleObserver<? super T> observer) {
            downstream = observer;
        }

        @Override
        public void onError(Throwable e) {
            T value;
            // A non-null mapper takes precedence, and defaultValue is then ignored.
            if (mapper != null) {
                try {
                    value = mapper.apply(e);
                } catch (Throwable ex) {
                    // Fatal errors are rethrown. Otherwise both the original error and the
                    // mapper's error reach downstream together.
                    Exceptions.throwIfFatal(ex);
                    downstream.onError(new CompositeException(e, ex));
                    return;
                }
            } else {
                value = defaultValue;
            }

            // A null result is reported as an NPE whose cause is the original error, because a
            // Single cannot emit null.
            if (value == null) {
                NullPointerException npe = new NullPointerException("Value supplied was null");
                npe.initCause(e);
                downstream.onError(npe);
            } else {
                downstream.onSuccess(value);
            }
        }

        @Override
        public void onSubscribe(Disposable d) {
            // The upstream Disposable is passed through unchanged, so disposing downstream cancels
            // the source directly.
            downstream.onSubscribe(d);
        }

        @Override
        public void onSuccess(T v) {
            downstream.onSuccess(v);
        }
    }
}
