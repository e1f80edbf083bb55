package unnamed;

/**
 * RxJava 2's Action under the name its callers use.
 */
public interface b0 extends io.reactivex.functions.Action {
}
