package unnamed;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;

/**
 * The binding collection adapter's BindingRecyclerViewAdapters under the name some binding
 * classes use.
 */
public class RecyclerViewAdapterBindings extends BindingRecyclerViewAdapters {
}
