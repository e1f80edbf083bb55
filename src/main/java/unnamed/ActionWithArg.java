/*
 * Has one abstract method, so a lambda taking a T can serve as the action.
 */
package unnamed;

/**
 * The action of a {@link Command} that takes the argument handed to execute(T).
 */
public interface ActionWithArg<T> {
    void call(T t);
}
