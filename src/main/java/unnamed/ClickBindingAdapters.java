package unnamed;

/**
 * ClickBindingAdapter under the name some binding classes use.
 */
public class ClickBindingAdapters extends ClickBindingAdapter {
}
