package unnamed;

/**
 * ClickBindingAdapter under the name some binding classes use.
 */
public class ViewAdapter extends ClickBindingAdapter {
}
