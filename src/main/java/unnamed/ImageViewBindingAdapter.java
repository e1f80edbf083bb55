package unnamed;

/**
 * The data binding library's ImageViewBindingAdapter under the name a binding class uses.
 */
public class ImageViewBindingAdapter extends androidx.databinding.adapters.ImageViewBindingAdapter {
}
