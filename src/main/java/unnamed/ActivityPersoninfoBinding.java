/*
 * Hands a PersonInfoViewModel's self field to an included toolbar binding and keeps that child in
 * step with the parent. invalidateAll, hasPendingBindings and setLifecycleOwner all reach into the
 * toolbar as well. Every executeBindings pass ends by running the toolbar's own pending bindings.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.tallarex.szgt.BR;
import com.tallarex.szgt.R;
import com.tallarex.szgt.ui.mine.personinfo.PersonInfoViewModel;

/**
 * Binds activity_personinfo: the included toolbar gets the view model itself. Dirty bits: 0x1
 * toolbar, 0x2 view model, 0x4 full rebind.
 */
public class ActivityPersoninfoBinding extends PersonInfoBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(2);
    static {
        // The toolbar layout is included under root slot 0 and its binding lands in slot 1.
        sIncludes.setIncludes(0, new String[]{"include_toolbar"}, new int[]{1}, new int[]{R.layout.include_toolbar});
    }
    private final LinearLayout rootLayout;
    private long mDirtyFlags = -1L;

    public ActivityPersoninfoBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, null));
    }

    private ActivityPersoninfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (ToolbarBinding) bindings[1]);
        // Registers the toolbar as a child binding of this one.
        setContainedBinding(this.toolbar);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        // Invalidates the child too, so a full rebind refreshes the toolbar's own views.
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
        // Pending if either this binding or the toolbar has work.
        return toolbar.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((PersonInfoViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(PersonInfoViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the toolbar. Its change sets 0x1, which no mask below tests, but the pass
        // it triggers still ends in executeBindingsOn(toolbar).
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
            mDirtyFlags = 0;
        }
        PersonInfoViewModel viewModel = this.viewModel;
        // 0x6 = view model 0x2 | full 0x4.
        if ((dirtyFlags & 0x6L) != 0) {
            this.toolbar.setToolbarViewModel(viewModel != null ? viewModel.self : null);
        }
        // Runs after setToolbarViewModel, so the toolbar binds the value just handed to it in this
        // same pass.
        executeBindingsOn(toolbar);
    }
}
