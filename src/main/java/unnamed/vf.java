package unnamed;

import io.reactivex.functions.Consumer;

/**
 * RxJava 2's Consumer under a lost name.
 */
public interface vf<T> extends Consumer<T> {
}
