package unnamed;

import io.reactivex.disposables.Disposable;

/**
 * RxJava 2's Disposable under the name its callers use.
 */
public interface ek extends Disposable {
}
