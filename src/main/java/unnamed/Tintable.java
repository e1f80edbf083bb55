package unnamed;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;

/**
 * Three ways to tint: a single color, a state-dependent color list, or the blending mode.
 */
public interface Tintable {
	/**
	 * Describes the tint which should be applied
	 *
	 * @param color set tint color.
	 */
	void setTint(int color);

	/**
	 * Describes the tint list which should be applied
	 *
	 * @param tint set tint list.
	 */
	void setTintList(ColorStateList tint);

	/**
	 * Describes the tint mode which should be applied
	 *
	 * @param tintMode set tint mode.
	 */
	void setTintMode(PorterDuff.Mode tintMode);
}
