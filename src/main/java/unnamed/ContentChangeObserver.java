/*
 * Forwards every content change to a callback, tagged with the id and key fixed at construction.
 * It is built with a null Handler, so onChange is not posted to any particular looper.
 */
package unnamed;

import android.database.ContentObserver;

public class ContentChangeObserver extends ContentObserver {
    private Callback listener;
    private int id;
    private String key;

    ContentChangeObserver(Callback listener, int id, String key) {
        super(null);
        this.listener = listener;
        this.id = id;
        this.key = key;
    }

    /**
     * The selfChange flag is not passed on, and a null listener silently drops the notification.
     */
    @Override
    public void onChange(boolean selfChange) {
        if (listener != null) {
            listener.onContentChanged(id, key);
        }
    }
}
