package unnamed;

import android.widget.ImageView;

/**
 * Implement this to receive the position of taps on a photo.
 */
public interface PhotoTapListener {
    /**
     * A callback to receive where the user taps on a photo.
     * @param view - View the user tapped.
     * @param x - horizontal position of the tap.
     * @param y - vertical position of the tap.
     */
    void onPhotoTap(ImageView view, float x, float y);
}
