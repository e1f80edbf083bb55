package unnamed;

import androidx.lifecycle.Observer;

/**
 * The lifecycle Observer under a lost name.
 */
public interface cg0<T> extends Observer<T> {
}
