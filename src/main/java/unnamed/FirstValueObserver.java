package unnamed;

/**
 * Keeps the first value received, disposing the upstream after it.
 *
 * @param <T> the value type
 */
public final class FirstValueObserver<T> extends BlockingObserver<T> {

    @Override
    public void onError(final Throwable e) {
        // The error is kept only if no value arrived first. Waiters are released either way.
        if (value == null) {
            error = e;
        }
        countDown();
    }

    @Override
    public void onNext(final T t) {
        // Only the first value is kept. Later ones are ignored.
        if (value == null) {
            value = t;
            disposable.dispose();
            countDown();
        }
    }
}
