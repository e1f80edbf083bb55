/*
 * Binds the info-share screen, whose only bound content is an included toolbar layout. The
 * screen's InfoShareViewModel exposes a ToolbarViewModel as self, which is handed to the toolbar's
 * own binding. Dirty bits in mDirtyFlags track the toolbar, the view model and full invalidation.
 * Invalidation, pending-binding checks and the lifecycle owner are all forwarded to the toolbar
 * binding, and executeBindings runs the toolbar's bindings after setting its view model.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.tallarex.szgt.BR;
import com.tallarex.szgt.R;
import com.tallarex.szgt.ui.mine.infoshare.InfoShareViewModel;

public class InfoShareBinding extends InfoShareBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        // The include_toolbar layout sits inside the root view at index 0 and its binding is
        // stored at bindings index 1.
        sIncludes.setIncludes(0, new String[] {"include_toolbar"}, new int[] {1}, new int[] {R.layout.include_toolbar});
        sViewsWithIds = null;
    }
    // views
    private final android.widget.LinearLayout rootLayout;

    public InfoShareBinding(DataBindingComponent bindingComponent, View root) {
        // 2 covers the root layout at index 0 and the included toolbar binding at index 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private InfoShareBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, local id 0, which onFieldChange maps to the toolbar binding.
        super(bindingComponent, root, 1
            , (ToolbarBinding) bindings[1]
            );
        // Links the toolbar binding to this one so its rebinding is driven from this binding's
        // pass.
        setContainedBinding(this.toolbar);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x4L;
        }
        // The child is invalidated too, so a full rebind also reaches the toolbar's views.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts as pending for this screen.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 2 is the id of the viewModel variable
        if (BR.viewModel == variableId) {
            setViewModel((InfoShareViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable InfoShareViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
                mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the toolbar's bindings observe with the same lifecycle owner as this
        // screen.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.tallarex.szgt.ui.base.ToolbarViewModel viewModelSelf = null;
        com.tallarex.szgt.ui.mine.infoshare.InfoShareViewModel viewModel = this.viewModel;

        // 0x6 is view model or invalidate all; a toolbar-only change (0x1) skips handing over the
        // toolbar view model.
        if ((dirtyFlags & 0x6L) != 0) {
                if (viewModel != null) {
                    // read viewModel.self
                    viewModelSelf = viewModel.self;
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.toolbar.setToolbarViewModel(viewModelSelf);
        }
        // Runs on every pass and after setToolbarViewModel, so the toolbar binds against the newly
        // set view model.
        executeBindingsOn(toolbar);
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeView((ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeView(ToolbarBinding IncludeView, int fieldId) {
        // Only BR._all marks bit 0x1; other ids return false and request nothing.
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    // bit 0: toolbar, bit 1: view model, bit 2: invalidate all
    private long mDirtyFlags = 0xffffffffffffffffL;
}
