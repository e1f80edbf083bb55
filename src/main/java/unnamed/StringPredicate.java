/*
 * Single-method test that decides whether a piece of text matches.
 */
package unnamed;

public interface StringPredicate {
    boolean matches(String text);
}
