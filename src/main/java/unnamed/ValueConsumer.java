package unnamed;

import io.reactivex.functions.Consumer;

/**
 * RxJava 2's Consumer under the name the view models use.
 */
public interface ValueConsumer<T> extends Consumer<T> {
}
