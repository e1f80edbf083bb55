package unnamed;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;

/**
 * Interface that represents a view or compound component that applies a tint on it's drawables
 */
public interface SupportImageTintable {

    /**
     * The mode decides how tintList blends with the drawable's own colors.
     */
    void setSupportImageTintList(ColorStateList tintList);

    ColorStateList getSupportImageTintList();

    void setSupportImageTintMode(PorterDuff.Mode tintMode);

    PorterDuff.Mode getSupportImageTintMode();
}
