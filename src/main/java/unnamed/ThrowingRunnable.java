package unnamed;

/**
 * RxJava 2's Action under the name its callers use.
 */
public interface ThrowingRunnable extends io.reactivex.functions.Action {
}
