/*
 * Has one abstract method, so a lambda or method reference can serve as the action.
 */
package unnamed;

/**
 * The action of a {@link Command} that takes no argument.
 */
public interface ActionNoArg {
    void call();
}
