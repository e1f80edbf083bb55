package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Hook that creates an object for a RecyclerView.
 */
public interface ItemDecorationCreator {

    /**
     * Create the object for the given RecyclerView
     *
     * @param recyclerView The recyclerView the result is created for
     * @return the created object
     */
    RecyclerView.ItemDecoration create(RecyclerView recyclerView);

}
