/*
 * Static adapter that asks the creator for a layout manager built for the given RecyclerView and
 * installs it. A null creator throws.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding adapter that gives a RecyclerView the layout manager its creator builds.
 */
public class LayoutManagerBindingAdapters {

    public static void setLayoutManager(RecyclerView recyclerView, LayoutManagers.LayoutManagerCreator creator) {
        recyclerView.setLayoutManager(creator.create(recyclerView));
    }
}
