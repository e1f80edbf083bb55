package unnamed;

/**
 * The item that an ItemPredicate tests; the code reads none of its members.
 */
public class Item {
}
