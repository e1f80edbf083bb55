/*
 * Builds RecyclerView layout managers lazily: each static factory captures its settings and
 * returns a LayoutManagerCreator whose create call constructs a grid, linear or staggered-grid
 * manager for the RecyclerView it is given. Every create call makes a new instance, so one creator
 * can serve several RecyclerViews, while a layout manager instance can be attached to only one.
 */
package unnamed;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class LayoutManagers {

    /**
     * Deferred factory; the RecyclerView argument supplies the Context that the grid and linear
     * managers need.
     */
    public interface LayoutManagerCreator {
        RecyclerView.LayoutManager create(RecyclerView recyclerView);
    }

    public static LayoutManagerCreator grid(int spanCount, int orientation, boolean reverseLayout) {
        return new LayoutManagerCreator() {
            @Override
            public RecyclerView.LayoutManager create(RecyclerView recyclerView) {
                return new GridLayoutManager(recyclerView.getContext(), spanCount, orientation, reverseLayout);
            }
        };
    }

    public static LayoutManagerCreator grid(int spanCount) {
        return new LayoutManagerCreator() {
            @Override
            public RecyclerView.LayoutManager create(RecyclerView recyclerView) {
                // This two-argument constructor gives a vertical grid that is not reversed.
                return new GridLayoutManager(recyclerView.getContext(), spanCount);
            }
        };
    }

    public static LayoutManagerCreator linear(int orientation, boolean reverseLayout) {
        return new LayoutManagerCreator() {
            @Override
            public RecyclerView.LayoutManager create(RecyclerView recyclerView) {
                return new LinearLayoutManager(recyclerView.getContext(), orientation, reverseLayout);
            }
        };
    }

    public static LayoutManagerCreator linear() {
        return new LayoutManagerCreator() {
            @Override
            public RecyclerView.LayoutManager create(RecyclerView recyclerView) {
                // Defaults to vertical orientation without a reversed layout.
                return new LinearLayoutManager(recyclerView.getContext());
            }
        };
    }

    public static LayoutManagerCreator staggeredGrid(int spanCount, int orientation) {
        return new LayoutManagerCreator() {
            @Override
            public RecyclerView.LayoutManager create(RecyclerView recyclerView) {
                // This manager takes no Context, so the RecyclerView argument goes unused here.
                StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(spanCount, orientation);
                // GAP_HANDLING_NONE stops the manager from moving items to close gaps left by
                // uneven item sizes.
                staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
                return staggeredGridLayoutManager;
            }
        };
    }
}
