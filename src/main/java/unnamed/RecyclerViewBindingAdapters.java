package unnamed;

/**
 * LayoutManagerBindingAdapters under the name some binding classes use.
 */
public class RecyclerViewBindingAdapters extends LayoutManagerBindingAdapters {
}
