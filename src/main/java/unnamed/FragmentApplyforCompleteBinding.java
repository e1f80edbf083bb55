/*
 * Keeps this layout's RecyclerView showing the item list of an ApplyForCompleteViewModel. Setting
 * the view model or swapping its items list sets a dirty bit, and requestRebind schedules
 * executeBindings. executeBindings reads and clears those bits under the object's lock before it
 * touches any view. The list is watched as local field 0, which updateRegistration moves to
 * whatever list the view model currently holds. The layout manager is installed only on a full
 * rebind.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tallarex.szgt.BR;
import com.tallarex.szgt.ui.work.applyforcomplete.ApplyForCompleteViewModel;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;

/**
 * Binds fragment_applyfor_complete: the list of the completed tab. Dirty bits: 0x1 items, 0x2 view
 * model, 0x4 full rebind.
 */
public class FragmentApplyforCompleteBinding extends ViewDataBinding {
    private final FrameLayout rootLayout;
    private final RecyclerView recyclerView;
    private ApplyForCompleteViewModel viewModel;
    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to the
     * full-rebind bit, so hasPendingBindings is true from the start and the first pass binds
     * everything.
     */
    private long mDirtyFlags = -1L;

    public FragmentApplyforCompleteBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private FragmentApplyforCompleteBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1);
        this.rootLayout = (FrameLayout) bindings[0];
        // Once a view is held in a field, the layout tag that mapBindings used to find it is
        // cleared.
        this.rootLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[1];
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than or-ed, because every mask in executeBindings includes 0x4, so
            // this bit alone rebinds everything.
            mDirtyFlags = 0x4L;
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
            setViewModel((ApplyForCompleteViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(ApplyForCompleteViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0 && fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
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
            // Snapshot and clear happen together, so a change that arrives during this pass sets
            // fresh bits for the next pass instead of being wiped.
            mDirtyFlags = 0;
        }
        ApplyForCompleteViewModel viewModel = this.viewModel;
        if ((dirtyFlags & 0x7L) != 0) {
            ObservableList<ApplyForCompleteItemViewModel> items = viewModel != null ? viewModel.items : null;
            // With no view model, items is null, so the old list's registration is dropped and the
            // adapter gets no data.
            updateRegistration(0, items);
            BindingRecyclerViewAdapters.setAdapter(this.recyclerView, viewModel != null ? viewModel.itemBinding : null, items, null, null, null, null);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Runs only on a full rebind, not when the list or the view model changes.
            this.recyclerView.setLayoutManager(LayoutManagers.linear().create(this.recyclerView));
        }
    }
}
