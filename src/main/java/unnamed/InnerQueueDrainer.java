/*
 * Contract a parent implements so that InnerQueuedObserver children can report values, errors and
 * completion, with drain() as the processing entry point.
 */
package unnamed;

import io.reactivex.rxjava3.internal.observers.InnerQueuedObserver;

public interface InnerQueueDrainer<T> {

    void drain();

    void innerNext(InnerQueuedObserver<T> sender, T value);

    void innerError(InnerQueuedObserver<T> sender, Throwable e);

    void innerComplete(InnerQueuedObserver<T> sender);
}
