package unnamed;

public final class MaybeOnError<T> extends h70<T> {

    final qu0<T> source;

    final ql0<? super Throwable> onError;

    public MaybeOnError(qu0<T> source, ql0<? super Throwable> onError) {
        this.source = source;
        this.onError = onError;
    }

    @Override
    protected void subscribeActual(y80<? super T> downstream) {
        // Each subscription wraps the downstream with onError before subscribing to source.
        source.subscribe(new io.reactivex.rxjava3.internal.operators.maybe.p.a(downstream, onError));
    }
}
