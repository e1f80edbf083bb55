/*
 * Draws one selectable feedback-type chip. The name comes from the FeedbackTypeModel in the view
 * model's typeModel field. The checked flag switches the chip between two background drawables and
 * between white and grey text. Two observables are watched, typeModel on slot 0 and checked on
 * slot 1, so toggling checked repaints only the look and leaves the name and click alone. The
 * frame layout takes the click command.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.tallarex.szgt.BR;
import com.tallarex.szgt.R;
import com.tallarex.szgt.model.FeedbackTypeModel;

/**
 * Binds FeedbackTypeViewModel to item_feedback_type: the type's name, its checked look and the
 * click. Dirty bits: 0x1 typeModel, 0x2 checked, 0x4 view model, 0x8 full rebind.
 */
public class ItemFeedbackTypeBinding extends ViewDataBinding {
    private final FrameLayout rootLayout;
    private final TextView nameText;
    private FeedbackTypeViewModel viewModel;
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces the value with 0x8.
     */
    private long mDirtyFlags = -1L;

    public ItemFeedbackTypeBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private ItemFeedbackTypeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local observable slots: 0 for typeModel and 1 for checked.
        super(bindingComponent, root, 2);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameText = (TextView) bindings[1];
        this.nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Full rebind is 0x8 in this class because bits 0x1 to 0x4 belong to the two fields
            // and the view model.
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
            setViewModel((FeedbackTypeViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(FeedbackTypeViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // The view-model bit is 0x4 in this class, not 0x2 as in the single-field rows.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (fieldId == BR._all && (localFieldId == 0 || localFieldId == 1)) {
            synchronized (this) {
                // Shifts the slot number into its bit: slot 0 gives 0x1 and slot 1 gives 0x2.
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
        FeedbackTypeViewModel viewModel = this.viewModel;
        // 0xd is 0x1|0x4|0x8, so a checked-only change (0x2) leaves the name text untouched.
        if ((dirtyFlags & 0xdL) != 0) {
            ObservableField<FeedbackTypeModel> typeModel = viewModel != null ? viewModel.typeModel : null;
            updateRegistration(0, typeModel);
            FeedbackTypeModel model = typeModel != null ? typeModel.get() : null;
            TextViewBindingAdapter.setText(this.nameText, model != null ? model.getDictValue() : null);
        }
        // 0xe is 0x2|0x4|0x8, so a typeModel-only change (0x1) does not repaint the background or
        // colour.
        if ((dirtyFlags & 0xeL) != 0) {
            ObservableBoolean checked = viewModel != null ? viewModel.checked : null;
            updateRegistration(1, checked);
            // A null view model or field counts as unchecked and gets the normal drawable and grey
            // text.
            boolean isChecked = checked != null && checked.get();
            this.nameText.setBackgroundResource(isChecked ? R.drawable.ui2_type_checked : R.drawable.ui2_type_normal);
            this.nameText.setTextColor(isChecked ? 0xFFFFFFFF : 0xFF666666);
        }
        // 0xc is 0x4|0x8: only a new view model or a full rebind re-attaches the click.
        if ((dirtyFlags & 0xcL) != 0) {
            ClickBindingAdapter.onClickCommand(this.rootLayout, viewModel != null ? viewModel.clickCommand : null, false);
        }
    }
}
