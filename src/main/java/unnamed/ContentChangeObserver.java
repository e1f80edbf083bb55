package unnamed;

import android.database.ContentObserver;

public class ContentChangeObserver extends ContentObserver {
    private Callback listener;
    private int id;
    private String key;

    ContentChangeObserver(Callback l, int i, String k) {
        // With a null Handler, onChange runs on whichever thread delivers the change.
        super(null);
        listener = l;
        id = i;
        key = k;
    }

    @Override
    public void onChange(boolean selfChange) {
        if (listener != null) {
            listener.onContentChanged(id, key);
        }
    }
}
