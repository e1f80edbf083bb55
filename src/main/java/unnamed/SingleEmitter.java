package unnamed;

import io.reactivex.disposables.Disposable;

/**
 * Signals a single success value or an error to a consumer.
 * <p>
 * 发出单个值或错误的信号。
 * @param <T> the value type to emit
 */
public interface SingleEmitter<T> {

    /**
     * Signal a success value.
     *
     * @param t the value
     */
    void onSuccess(T t);

    /**
     * Signal an error.
     *
     * @param t the exception
     */
    void onError(Throwable t);

    /**
     * Sets a disposable resource on this emitter.
     *
     * @param d the disposable
     */
    void setDisposable(Disposable d);

    /**
     * Sets a cancellable resource on this emitter.
     *
     * @param c the cancellable resource
     */
    void setCancellable(io.reactivex.functions.Cancellable c);

    /**
     * Returns true if the downstream disposed the sequence.
     * @return true if the downstream disposed the sequence
     */
    boolean isDisposed();

    /**
     * Tries to emit an error to the downstream consumer.
     * @param t         the throwable to signal
     * @return true if successful, false otherwise
     */
    boolean tryOnError(Throwable t);
}
