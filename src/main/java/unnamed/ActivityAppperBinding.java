/*
 * Binds an activity layout that contains an included toolbar layout to an AppPerViewModel, passing
 * the view model's self field on to the toolbar binding as its ToolbarViewModel. Setting the view
 * model or invalidating sets bits in mDirtyFlags under the binding's lock and requests a rebind.
 * executeBindings then takes and clears those bits, pushes the toolbar view model when bit 2 or 4
 * is set, and always runs the toolbar's own pending bindings. Lifecycle owner, pending-binding
 * checks and invalidation are passed on to the toolbar binding, so the pair acts as one.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.tallarex.szgt.BR;
import com.tallarex.szgt.R;
import com.tallarex.szgt.ui.base.ToolbarViewModel;
import com.tallarex.szgt.ui.mine.appper.AppPerViewModel;

public class ActivityAppperBinding extends AppPerBaseBinding {
    /**
     * Two views are mapped: view 0, the root LinearLayout, holds an include at index 1 that is
     * filled from include_toolbar.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(2);
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 4 before any
     * binding runs.
     */
    private long mDirtyFlags =-1L;
    private final LinearLayout rootLayout;
    static {
        sIncludes.setIncludes(0, new String[]{"include_toolbar"}, new int[]{1}, new int[]{R.layout.include_toolbar});
        sViewsWithIds = null;
    }
    public ActivityAppperBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    /**
     * Bit 1 records a change reported for the included toolbar binding; a rebind caused by it
     * still reaches executeBindingsOn(toolbar) at the end of executeBindings.
     */
    private boolean onChangeIncludeView(ToolbarBinding object, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    this.mDirtyFlags |= 1L;
                }
                return true;
            }
        }
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared in one locked step, so a bit set by a change that arrives
        // during this pass is kept for the next pass rather than lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ToolbarViewModel includeViewToolbar = null;
        AppPerViewModel viewModel;

                viewModel = this.viewModel;

                // Mask 6 means the view model was replaced (2) or a full rebind was asked for (4).
                // A null view model leaves includeViewToolbar null, and that null is still passed
                // to the toolbar.
                if ((dirtyFlags & 6L) != 0 && viewModel != null) {
                        // read viewModel.self
                includeViewToolbar = viewModel.self;
                }


        if ((dirtyFlags & 6L) != 0) {

            this.toolbar.setToolbarViewModel(includeViewToolbar);
        }
        ViewDataBinding.executeBindingsOn(toolbar);
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar binding counts as pending here too.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, because 4 alone already matches the mask in
            // executeBindings.
            mDirtyFlags = 4L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeView((ToolbarBinding) object, fieldId);
        }
        return false;
    }
    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.tallarex.szgt.ui.mine.appper.AppPerViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
    @Override
    public void setViewModel(com.tallarex.szgt.ui.mine.appper.AppPerViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    /**
     * The included toolbar binding comes from slot 1 of the mapped views and goes to the base
     * constructor with a count of one observable slot.
     */
    private ActivityAppperBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (ToolbarBinding) bindings[1]);
        setContainedBinding(this.toolbar);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass pushes the view model into the toolbar. The
        // view model stays null until setViewModel is called.
        invalidateAll();
    }
    /* flag mapping
        flag 0 (0x1L): includeView
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
