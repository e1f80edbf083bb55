/*
 * Shows the EnterH5ViewModel's title in one text view. The title field is registered as local
 * field 0. Its changes set 0x1, a new model sets 0x2 and invalidateAll sets 0x4. All three select
 * the one block in executeBindings, which re-registers the field and sets the text.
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
import com.tallarex.szgt.ui.common.enterh5.EnterH5ViewModel;

/**
 * Binds the entering screen: the app's title while its auth code is fetched. Bits: 0x1 title, 0x2
 * view model, 0x4 full rebind.
 */
public class ActivityEnterh5Binding extends EnterH5Binding {
    private final LinearLayout rootLayout;
    private final TextView titleText;
    private long mDirtyFlags = -1L;

    public ActivityEnterh5Binding(DataBindingComponent bindingComponent, View root) {
        // Two slots: the root at 0 and the title text at 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private ActivityEnterh5Binding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, slot 0, for title.
        super(bindingComponent, root, 1);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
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
            setViewModel((EnterH5ViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(EnterH5ViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 exists. A fieldId other than BR._all returns false and sets nothing.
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
        EnterH5ViewModel viewModel = this.viewModel;
        // 0x7 covers every bit, so any pending change rebinds the title.
        if ((dirtyFlags & 0x7L) != 0) {
            ObservableField<String> title = viewModel != null ? viewModel.title : null;
            // Moves the listener to the current model's title. With a null model the old
            // registration is dropped.
            updateRegistration(0, title);
            // A null model, field or value gives null text.
            TextViewBindingAdapter.setText(this.titleText, title != null ? title.get() : null);
        }
    }
}
