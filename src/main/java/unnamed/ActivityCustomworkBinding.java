/*
 * Binds the custom-work screen to a CustomWorkViewModel with the same dirty-flag cycle. Setters
 * and list callbacks set bits under the lock, and executeBindings recomputes only the groups their
 * masks select. The two observable lists are registered as local fields 0 and 1, so a change to
 * one list rebuilds only its own adapter. Layout managers are set only on a full rebind.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableList;
import androidx.recyclerview.widget.RecyclerView;

import com.tallarex.szgt.BR;
import com.tallarex.szgt.ui.work.customwork.CustomWorkViewModel;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;

/**
 * Binds activity_customwork: back, search, the enabled services (a grid) and all services of the
 * catalog. Dirty bits: 0x1 enabledItems, 0x2 allItems, 0x4 view model, 0x8 full rebind.
 */
public class ActivityCustomworkBinding extends CustomWorkBinding {
    private final LinearLayout rootLayout;
    private final ImageView backImage;
    private final TextView searchText;
    private final RecyclerView enabledList;
    private final RecyclerView allList;
    /**
     * Starts at all ones, so any check before the constructor's invalidateAll reports pending
     * work. invalidateAll then narrows it to 0x8.
     */
    private long mDirtyFlags = -1L;

    public ActivityCustomworkBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots: the root plus the four bound child views at indexes 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
    }

    private ActivityCustomworkBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: slot 0 for enabledItems and slot 1 for allItems.
        super(bindingComponent, root, 2);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.backImage = (ImageView) bindings[1];
        this.backImage.setTag(null);
        this.searchText = (TextView) bindings[2];
        this.searchText.setTag(null);
        this.enabledList = (RecyclerView) bindings[3];
        this.enabledList.setTag(null);
        this.allList = (RecyclerView) bindings[4];
        this.allList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((CustomWorkViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(CustomWorkViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Example: an allItems change arrives as slot 1 and sets 1L << 1 = 0x2. A fieldId other
        // than BR._all, or any other slot, returns false.
        if (fieldId == BR._all && (localFieldId == 0 || localFieldId == 1)) {
            synchronized (this) {
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CustomWorkViewModel viewModel = this.viewModel;
        // 0xd is 0x1 | 0x4 | 0x8: an enabledItems change, a new view model or a full rebind. An
        // allItems change alone (0x2) skips this block.
        if ((dirtyFlags & 0xdL) != 0) {
            ObservableList<WorkServiceViewModel> enabledItems = viewModel != null ? viewModel.enabledItems : null;
            // Re-registering on every pass moves the listener to the current model's list, and
            // passing null drops the old one.
            updateRegistration(0, enabledItems);
            BindingRecyclerViewAdapters.setAdapter(this.enabledList, viewModel != null ? viewModel.enabledItemBinding : null, enabledItems, null, null, null, null);
        }
        // 0xe is 0x2 | 0x4 | 0x8, the allItems counterpart of the block above.
        if ((dirtyFlags & 0xeL) != 0) {
            ObservableList<CustomWorkServiceViewModel> allItems = viewModel != null ? viewModel.allItems : null;
            updateRegistration(1, allItems);
            BindingRecyclerViewAdapters.setAdapter(this.allList, viewModel != null ? viewModel.allItemBinding : null, allItems, null, null, null, null);
        }
        // 0xc is 0x4 | 0x8. The commands are plain fields, so a list change never rebinds the
        // clicks.
        if ((dirtyFlags & 0xcL) != 0) {
            ClickBindingAdapter.onClickCommand(this.backImage, viewModel != null ? viewModel.backCommand : null, false);
            ClickBindingAdapter.onClickCommand(this.searchText, viewModel != null ? viewModel.searchCommand : null, false);
        }
        // Only a full rebind sets the layout managers, which do not depend on the view model.
        // Enabled services get a grid of 4 spans and all services get a linear layout.
        if ((dirtyFlags & 0x8L) != 0) {
            this.enabledList.setLayoutManager(LayoutManagers.grid(4).create(this.enabledList));
            this.allList.setLayoutManager(LayoutManagers.linear().create(this.allList));
        }
    }
}
