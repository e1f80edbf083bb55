/*
 * Binds the guide screen to a GuideViewModel, where only the enter text's click is bound. The
 * banner is found by its id and handed to the base class; nothing in this file sets it up. No
 * field is observed, so a pass happens only when setViewModel or invalidateAll sets a bit.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.stx.xhb.androidx.XBanner;
import com.tallarex.szgt.BR;
import com.tallarex.szgt.R;
import com.tallarex.szgt.ui.start.guide.GuideViewModel;

/**
 * Binds the guide screen: the banner, and the enter button that drives toggleCommand. Bits: 0x1
 * view model, 0x2 full rebind.
 */
public class ActivityGuideBinding extends GuideBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the banner's view id to slot 2, so mapBindings finds it by id rather than by a binding
     * tag.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.guideBanner, 2);
    }
    private final FrameLayout rootLayout;
    private final TextView enterText;
    private long mDirtyFlags = -1L;

    public ActivityGuideBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root at 0, the enter text at 1 and the banner at 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ActivityGuideBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, because no observable is registered.
        super(bindingComponent, root, 0, (XBanner) bindings[2]);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.enterText = (TextView) bindings[1];
        this.enterText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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
            setViewModel((GuideViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(GuideViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is registered, so no change can arrive and this always returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GuideViewModel viewModel = this.viewModel;
        // 0x3 covers both bits, so a new model or a full rebind rebinds the click. A null model
        // passes a null command.
        if ((dirtyFlags & 0x3L) != 0) {
            ClickBindingAdapter.onClickCommand(this.enterText, viewModel != null ? viewModel.toggleCommand : null, false);
        }
    }
}
