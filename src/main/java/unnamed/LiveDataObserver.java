package unnamed;

import androidx.lifecycle.Observer;

/**
 * The lifecycle Observer under the name the screens use.
 */
public interface LiveDataObserver<T> extends Observer<T> {
}
