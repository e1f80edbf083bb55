/*
 * Data binding class for the apply-for screen. The constructor maps four views from the layout,
 * clears their binding tags and asks for a full rebind. setViewModel or setVariable stores the
 * view model and sets its dirty bit. The framework then calls executeBindings, which takes and
 * clears the bits under the lock and passes the close command to the close image. No observables
 * are watched, so view model changes reach the views only through setViewModel.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.tallarex.szgt.BR;
import com.tallarex.szgt.ui.work.applyfor.ApplyForViewModel;

/**
 * Binds activity_applyfor: the close button; the tabs and pages are set up by ApplyForActivity.
 * Dirty bits: 0x1 view model, 0x2 full rebind.
 */
public class ActivityApplyforBinding extends ViewDataBinding {
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;
    private final LinearLayout rootLayout;
    private final ImageView closeImage;
    private ApplyForViewModel viewModel;
    /**
     * Starts with all bits set; the constructor's invalidateAll replaces this with the full-rebind
     * bit.
     */
    private long mDirtyFlags = -1L;

    public ActivityApplyforBinding(DataBindingComponent bindingComponent, View root) {
        // 4 is the number of views mapped from the layout, which the private constructor reads
        // back by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private ActivityApplyforBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local observers, matching onFieldChange always returning false.
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.closeImage = (ImageView) bindings[1];
        this.closeImage.setTag(null);
        this.tabLayout = (TabLayout) bindings[2];
        this.tabLayout.setTag(null);
        this.viewPager = (ViewPager2) bindings[3];
        this.viewPager.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, since the full-rebind bit covers every binding.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Read under the same lock that guards every write of the flags.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((ApplyForViewModel) variable);
            return true;
        }
        // Other variable ids are refused, so the caller learns this layout has no such variable.
        return false;
    }

    public void setViewModel(ApplyForViewModel viewModel) {
        // The field is written outside the lock; only the flags are guarded.
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x3 is the view model and full-rebind bits together; with a null view model the close
        // image gets a null command.
        if ((dirtyFlags & 0x3L) != 0) {
            ClickBindingAdapter.onClickCommand(this.closeImage, viewModel != null ? viewModel.closeCommand : null, false);
        }
    }
}
