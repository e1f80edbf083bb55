/*
 * Declares a single callback that may return a view for a tag name met while a layout is inflated,
 * or null.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Creates views for tags met during layout inflation.
 */
@Deprecated
public interface InflaterViewFactory {
    @Nullable
    View onCreateView(@Nullable View parent, @NonNull String name, @NonNull Context context,
                      @NonNull AttributeSet attrs);
}
