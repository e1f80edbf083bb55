package unnamed;

import io.reactivex.internal.observers.InnerQueuedObserver;

/**
 * Interface to help the InnerQueuedObserver notify the parent whose type it
 * doesn't know.
 */
public interface InnerQueueDrain<T> {

    void innerNext(InnerQueuedObserver<T> sender, T value);

    void innerError(InnerQueuedObserver<T> sender, Throwable e);

    void innerComplete(InnerQueuedObserver<T> sender);

    void drain();
}
