/*
 * Binds a notice-category screen to its view model. A back button, a vertical list and the list's
 * adapter are wired to the view model's command, item layout and observable item list. Bits in
 * dirtyFlags record what changed. 0x1 marks a change to the list, 0x2 a new view model and 0x4 a
 * full refresh. executeBindings takes and clears these bits under a lock, then updates only the
 * views whose inputs changed.
 */
package unnamed;

import com.tallarex.szgt.BR;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tallarex.szgt.ui.work.noticeclassify.NoticeClassifyViewModel;
import me.tatarka.bindingcollectionadapter2.collections.DiffObservableList;

public class NoticeClassifyBinding extends NoticeClassifyBindingBase  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.FrameLayout containerLayout;
    @NonNull
    private final android.widget.ImageView imageView;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView recyclerView;
    /**
     * Starts with every bit set, so bindings are pending even before the constructor calls
     * invalidateAll.
     */
    private long dirtyFlags = -1;

    public NoticeClassifyBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the three views in the layout into an array that the private constructor reads by
        // index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private NoticeClassifyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable local field, slot 0, holds the view model's item list.
        super(bindingComponent, root, 1);
        this.containerLayout = (android.widget.FrameLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.imageView = (android.widget.ImageView) bindings[1];
        this.imageView.setTag(null);
        this.recyclerView = (androidx.recyclerview.widget.RecyclerView) bindings[2];
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags rather than OR-ing them; 0x4 alone still matches every mask
                // checked in executeBindings.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any variable ID other than the view model, so the caller knows it was
        // not applied.
        if (BR.viewModel == variableId) {
            setViewModel((com.tallarex.szgt.ui.work.noticeclassify.NoticeClassifyViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable NoticeClassifyViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        // Raises the property change and schedules a rebind, so the views update on the next frame
        // rather than immediately.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the list registered by updateRegistration in executeBindings.
                return onChangeViewModelObservableList((DiffObservableList<NoticeClassifyItem>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelObservableList(DiffObservableList<NoticeClassifyItem> ViewModelObservableList, int fieldId) {
        // Only a whole-object change marks the list dirty; a change reported under any other field
        // ID is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Copying and clearing under the lock means flags set while binding runs are kept for
            // the next pass instead of being lost.
            this.dirtyFlags = 0;
        }
        DiffObservableList<NoticeClassifyItem> viewModelObservableList = null;
        Command viewModelBackCommandOnClickCommand = null;
        ItemBinding viewModelItemBinding = null;
        NoticeClassifyViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.noticeItems
                    viewModelObservableList = viewModel.noticeItems;
                    // read viewModel.itemBinding
                    viewModelItemBinding = viewModel.itemBinding;
                }
                // Moves the slot-0 observer onto the current list, or drops it when there is no
                // view model, so changes to the old list stop triggering rebinds.
                updateRegistration(0, viewModelObservableList);


            // The back command is read again only when the view model changed or on a full
            // refresh; a list change alone (0x1) skips it.
            if ((dirtyFlags & 0x6L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.backCommand
                        viewModelBackCommandOnClickCommand = viewModel.backCommand;
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            ClickBindingAdapter.onClickCommand(this.imageView, viewModelBackCommandOnClickCommand, false);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The layout manager is set only on a full refresh, since it does not depend on the
            // view model.
            LayoutManagerBindingAdapters.setLayoutManager(this.recyclerView, LayoutManagers.linear());
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Any dirty bit rebinds the adapter; for example, a list change sets 0x1, which
            // reaches this step but neither of the two above.
            BindingRecyclerViewAdapters.setAdapter(this.recyclerView, viewModelItemBinding, viewModelObservableList, null, null, null, null);
        }
    }
}
