/*
 * Renders the splash screen from a SplashViewModel. It binds whether the privacy panel is visible,
 * the spannable policy text, the skip countdown text, and the agree and disagree click commands.
 * The three observables own bits 0 to 2 and the view model bit 3. executeBindings reads every
 * field up front, then applies each group only when its mask hits the snapshot. The splash image
 * is found by its view id rather than a binding tag and is passed to the parent class.
 */
package unnamed;

import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.tallarex.szgt.BR;
import com.tallarex.szgt.R;
import com.tallarex.szgt.ui.start.splash.SplashViewModel;

/**
 * Binds the splash screen: the privacy panel with its policy text and the agree and disagree
 * buttons, and the skip countdown text. Bits: 0x1 privacyVisible, 0x2 policyContent, 0x4
 * skipText, 0x8 view model, 0x10 full rebind.
 */
public class ActivitySplashBinding extends SplashBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps R.id.splashImage to slot 6, so mapBindings places that view by its id.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.splashImage, 6);
    }
    private final FrameLayout rootLayout;
    private final TextView skipText;
    private final LinearLayout privacyLayout;
    private final TextView disagreeText;
    private final TextView agreeText;
    private long mDirtyFlags = -1L;

    public ActivitySplashBinding(DataBindingComponent bindingComponent, View root) {
        // 7 slots, indices 0 to 6, and no included layouts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ActivitySplashBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 local observable ids; the policy text at slot 3 and the splash image at slot 6 go to
        // the parent.
        super(bindingComponent, root, 3, (TextView) bindings[3], (ImageView) bindings[6]);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.skipText = (TextView) bindings[1];
        this.skipText.setTag(null);
        this.privacyLayout = (LinearLayout) bindings[2];
        this.privacyLayout.setTag(null);
        this.policyText.setTag(null);
        this.disagreeText = (TextView) bindings[4];
        this.disagreeText.setTag(null);
        this.agreeText = (TextView) bindings[5];
        this.agreeText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 lies in every mask below, so a full rebind runs all four groups.
            mDirtyFlags = 0x10L;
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
            setViewModel((SplashViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(SplashViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field id 0 is the whole-object change (BR._all); property-level notifications are
        // ignored.
        if (fieldId != 0) {
            return false;
        }
        switch (localFieldId) {
            case 0:
            case 1:
            case 2:
                synchronized (this) {
                    // Local id n sets bit 1L << n; for example, skipText at id 2 sets 0x4.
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
        SplashViewModel viewModel = this.viewModel;
        ObservableField<Boolean> privacyVisible = null;
        ObservableField<SpannableString> policyContent = null;
        ObservableField<String> skip = null;
        Command agreeCommand = null;
        Command disagreeCommand = null;
        // With no view model every local stays null, and each group that runs binds null and drops
        // its listener.
        if (viewModel != null) {
            privacyVisible = viewModel.privacyVisible;
            policyContent = viewModel.policyContent;
            skip = viewModel.skipText;
            agreeCommand = viewModel.agreeCommand;
            disagreeCommand = viewModel.disagreeCommand;
        }
        // 0x19 = privacyVisible 0x1 | view model 0x8 | full 0x10.
        if ((dirtyFlags & 0x19L) != 0) {
            updateRegistration(0, privacyVisible);
            boolean visible = ViewDataBinding.safeUnbox(privacyVisible != null ? privacyVisible.get() : null);
            // A missing field or null value unboxes to false, so the privacy panel stays gone
            // until privacyVisible holds true.
            this.privacyLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            updateRegistration(1, policyContent);
            // Passes the SpannableString as a CharSequence, so its spans reach the TextView.
            TextViewBindingAdapter.setText(this.policyText, policyContent != null ? policyContent.get() : null);
        }
        // 0x1c = skipText 0x4 | view model | full.
        if ((dirtyFlags & 0x1cL) != 0) {
            updateRegistration(2, skip);
            TextViewBindingAdapter.setText(this.skipText, skip != null ? skip.get() : null);
        }
        // 0x18: the buttons are rewired only when the view model changes or on a full rebind.
        if ((dirtyFlags & 0x18L) != 0) {
            ClickBindingAdapter.onClickCommand(this.agreeText, agreeCommand, false);
            ClickBindingAdapter.onClickCommand(this.disagreeText, disagreeCommand, false);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.privacyVisible
        flag 1 (0x2L): viewModel.policyContent
        flag 2 (0x4L): viewModel.skipText
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
