/*
 * Keeps one list row in step with an ApplyForCompleteItemViewModel. The view model's observable
 * text fills the TextView, and its click command is attached to the row layout. setViewModel and
 * observable changes only set dirty bits and request a rebind. executeBindings later snapshots and
 * clears the bits, then pushes only the parts whose bits are set, so a text change alone never
 * re-attaches the click handler.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.tallarex.szgt.BR;

/**
 * Binds ApplyForCompleteItemViewModel to item_applyfor_complete: its text and the row click. Dirty bits: 0x1 text, 0x2
 * view model, 0x4 full rebind.
 */
public class ItemApplyforCompleteBinding extends ViewDataBinding {
    private final LinearLayout rootLayout;
    private final TextView textView;
    private ApplyForCompleteItemViewModel viewModel;
    /**
     * Every bit is set at first; the constructor's invalidateAll then narrows the value to the
     * full-rebind bit 0x4.
     */
    private long mDirtyFlags = -1L;

    public ItemApplyforCompleteBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects the layout's two tagged views into an array: index 0 is the root
        // LinearLayout and index 1 is the TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private ItemApplyforCompleteBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observable slot, slot 0, used by the text field that executeBindings
        // registers.
        super(bindingComponent, root, 1);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textView = (TextView) bindings[1];
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
            setViewModel((ApplyForCompleteItemViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(ApplyForCompleteItemViewModel viewModel) {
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
        // The flags are read and cleared under the lock, so a change flagged while binding runs
        // sets a fresh bit and is applied on the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ApplyForCompleteItemViewModel viewModel = this.viewModel;
        // Mask 0x7 covers text, view model and full rebind. A text change (0x1) rebinds the string
        // and re-registers slot 0 in case the field object itself was replaced.
        if ((dirtyFlags & 0x7L) != 0) {
            ObservableField<String> text = viewModel != null ? viewModel.text : null;
            updateRegistration(0, text);
            TextViewBindingAdapter.setText(this.textView, text != null ? text.get() : null);
        }
        // Mask 0x6 leaves out the text bit, so dirtyFlags 0x1 skips this step. A new view model
        // (0x2) re-attaches its click command, or null when the view model is null.
        if ((dirtyFlags & 0x6L) != 0) {
            ClickBindingAdapter.onClickCommand(this.rootLayout, viewModel != null ? viewModel.clickCommand : null, false);
        }
    }
}
