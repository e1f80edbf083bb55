/*
 * Observable that emits no items and fails each subscriber with an error that the supplier
 * produces anew at each subscription.
 */
package unnamed;

import io.reactivex.rxjava3.internal.disposables.EmptyDisposable;
import io.reactivex.rxjava3.internal.util.ExceptionHelper;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.functions.Supplier;
import io.reactivex.rxjava3.exceptions.Exceptions;

public final class ObservableError<T> extends Observable<T> {

    final Supplier<? extends Throwable> errorSupplier;

    public ObservableError(Supplier<? extends Throwable> errorSupplier) {
        this.errorSupplier = errorSupplier;
    }

    @Override
    public void subscribeActual(Observer<? super T> observer) {
        Throwable error;
        try {
            // A null from the supplier becomes a NullPointerException with this message, and any
            // non-fatal exception thrown by get is itself sent as the error.
            error = ExceptionHelper.nullCheck(errorSupplier.get(), "Supplier returned a null Throwable.");
        } catch (Throwable e) {
            Exceptions.throwIfFatal(e);
            error = e;
        }
        // Calls onSubscribe with an empty disposable before onError, as the Observer contract
        // requires.
        EmptyDisposable.error(error, observer);

    }
}
