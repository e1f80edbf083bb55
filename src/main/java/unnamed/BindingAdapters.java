package unnamed;

/**
 * ImageUrlBindingAdapter under the name some binding classes use.
 */
public class BindingAdapters extends ImageUrlBindingAdapter {
}
