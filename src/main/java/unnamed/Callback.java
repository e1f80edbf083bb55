/*
 * One method, called with the id and the key of the changed entry.
 */
package unnamed;

/**
 * Told by ContentChangeObserver which observed entry changed.
 */
public interface Callback {
    void onContentChanged(int id, String key);
}
