/*
 * Wraps a MaybeSource and, on each subscription, subscribes it with RxJava's onErrorComplete
 * observer. That observer turns an error into plain completion when the onError predicate accepts
 * it, and otherwise passes the error downstream.
 */
package unnamed;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.MaybeSource;
import io.reactivex.rxjava3.functions.Predicate;
import io.reactivex.rxjava3.core.MaybeObserver;

public final class MaybeOnError<T> extends Maybe<T> {

    final MaybeSource<T> source;

    final Predicate<? super Throwable> onError;

    public MaybeOnError(MaybeSource<T> source, Predicate<? super Throwable> onError) {
        this.source = source;
        this.onError = onError;
    }

    @Override
    protected void subscribeActual(MaybeObserver<? super T> downstream) {
        source.subscribe(new io.reactivex.rxjava3.internal.operators.maybe.MaybeOnErrorComplete.OnErrorCompleteMultiObserver<>(downstream, onError));
    }
}
