package unnamed;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;

/**
 * A view whose button drawable can be tinted.
 */
public interface SupportButtonTintable {

  /**
   * Returns the tint applied to the button drawable.
   */
  ColorStateList getSupportButtonTintList();

  /**
   * Sets the tinting color for a button compound to the specified
   * {@link android.content.res.ColorStateList}.
   */
  void setSupportButtonTintList(ColorStateList supportButtonTintList);

  /**
   * Gets the mode to use when applying the support button tint.
   */
  PorterDuff.Mode getSupportButtonTintMode();

  /**
   * Specifies the blending mode used to apply the support button tint specified by {@link
   * #setSupportButtonTintList(android.content.res.ColorStateList)} to the button drawable.
   */
  void setSupportButtonTintMode(PorterDuff.Mode supportButtonTintMode);
}
