package unnamed;

import android.content.res.Resources;
import android.widget.SpinnerAdapter;

import androidx.annotation.Nullable;

/**
 * {@link android.widget.SpinnerAdapter} whose drop-down views can be given a theme.
 */
public interface ThemedSpinnerAdapter extends SpinnerAdapter {
    /**
     * Sets the {@link Resources.Theme} for drop-down views.
     *
     * @param theme theme for drop-down views
     */
    void setDropDownViewTheme(@Nullable Resources.Theme theme);

    /**
     * Returns the {@link Resources.Theme} used for drop-down views.
     *
     * @see #setDropDownViewTheme(Resources.Theme)
     */
    @Nullable Resources.Theme getDropDownViewTheme();
}
