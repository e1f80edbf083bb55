/*
 * Queries cancel, done and error state, enters or leaves a drain, and emits values to an Observer.
 */
package unnamed;

import io.reactivex.Observer;

public interface QueueDrain<T, U> {
    boolean cancelled();

    boolean done();

    Throwable error();

    int leave(int i);

    boolean enter();

    void accept(Observer<? super U> actual, T value);
}
