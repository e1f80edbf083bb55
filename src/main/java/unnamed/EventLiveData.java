/*
 * Each value set here reaches observers at most once, through a flag that all observers share.
 * setValue raises the flag, and the first wrapped observer to see the value clears it. Any later
 * delivery of the same value, such as on reactivation, finds the flag clear and is dropped.
 */
package unnamed;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A LiveData whose value is delivered once: an observer that becomes active again later does not
 * receive the same value a second time. call() posts an event without a value.
 */
public class EventLiveData<T> extends MutableLiveData<T> {

    /**
     * Shared by every observer, so with several observers only the first one notified receives a
     * given value.
     */
    private final AtomicBoolean pending = new AtomicBoolean(false);

    @MainThread
    @Override
    public void observe(@NonNull LifecycleOwner owner, @NonNull final Observer<? super T> observer) {
        super.observe(owner, new Observer<T>() {
            @Override
            public void onChanged(@Nullable T t) {
                // compareAndSet checks and clears the flag in one step, so one setValue can pass
                // this test only once.
                if (pending.compareAndSet(true, false)) {
                    observer.onChanged(t);
                }
            }
        });
    }

    @MainThread
    @Override
    public void setValue(@Nullable T t) {
        // Raised before super.setValue, because super.setValue delivers to active observers and
        // they must find the flag already set.
        pending.set(true);
        super.setValue(t);
    }

    @MainThread
    public void call() {
        setValue(null);
    }
}
