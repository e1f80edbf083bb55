package unnamed;

/**
 * The data binding library's TextViewBindingAdapter under the name some binding classes use.
 */
public class TextBindingAdapter extends androidx.databinding.adapters.TextViewBindingAdapter {
}
