/*
 * Single-method test that decides whether an Item matches a condition.
 */
package unnamed;

public interface ItemPredicate {
    boolean matches(Item item);
}
