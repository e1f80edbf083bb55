/*
 * Wires a ToolbarViewModel's eight observables and four commands to the toolbar views. Each
 * observable sets its own dirty bit in onFieldChange, and requestRebind then runs executeBindings.
 * That pass takes a snapshot of the bits and clears them under lock. It re-registers the
 * observables and updates only the views whose mask matches. Commands are not observed, so they
 * are rebound only when the view model changes or on a full rebind.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.Observable;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.tallarex.szgt.BR;
import com.tallarex.szgt.ui.base.ToolbarViewModel;

/**
 * Binds ToolbarViewModel to include_toolbar: title, right text and icon, the visibility flags and
 * the four commands. Local fields 0-7 are the observables in the order of executeBindings; bit
 * 0x100 is the view model, 0x200 a full rebind.
 */
public class IncludeToolbarBinding extends ToolbarBinding {
    private final android.widget.RelativeLayout rootLayout;
    /**
     * All bits are set until the constructor's invalidateAll narrows them to 0x200.
     */
    private long mDirtyFlags = -1L;

    public IncludeToolbarBinding(DataBindingComponent bindingComponent, View root) {
        // Seven views: the root at index 0 and the six toolbar views at 1 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, null));
    }

    private IncludeToolbarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is the number of observables registered later; the six views go to
        // ToolbarBinding's constructor in binding order 1 to 6.
        super(bindingComponent, root, 8
                , (TextView) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
                , (ImageView) bindings[5]
                , (View) bindings[6]
        );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Each view's layout tag, which mapBindings used to find it, is cleared once the view is
        // held in a field.
        this.backView.setTag(null);
        this.closeView.setTag(null);
        this.titleView.setTag(null);
        this.rightTextView.setTag(null);
        this.rightIconView.setTag(null);
        this.bottomLine.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than or-ed, because 0x200 is part of every mask in executeBindings.
            mDirtyFlags = 0x200L;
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
        // 1 is the id of the toolbarViewModel variable
        if (BR.toolbarViewModel == variableId) {
            setToolbarViewModel((ToolbarViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setToolbarViewModel(ToolbarViewModel toolbarViewModel) {
        // mToolbarViewModel is declared in ToolbarBinding, where executeBindings reads it.
        this.mToolbarViewModel = toolbarViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.toolbarViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Every field maps to its own bit, 1 << localFieldId.
        if (fieldId == BR._all && localFieldId >= 0 && localFieldId < 8) {
            synchronized (this) {
                // For example, rightIconVisible at index 4 sets 0x10, which only the mask 0x310
                // below picks up.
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
            // Reading and zeroing in one locked step means a change during the pass sets bits for
            // the next one.
            mDirtyFlags = 0;
        }
        ToolbarViewModel viewModel = mToolbarViewModel;
        ObservableField<String> title = viewModel != null ? viewModel.title : null;
        ObservableField<String> rightText = viewModel != null ? viewModel.rightText : null;
        ObservableInt rightIcon = viewModel != null ? viewModel.rightIcon : null;
        ObservableInt rightTextVisible = viewModel != null ? viewModel.rightTextVisible : null;
        ObservableInt rightIconVisible = viewModel != null ? viewModel.rightIconVisible : null;
        ObservableInt titleVisible = viewModel != null ? viewModel.titleVisible : null;
        ObservableInt leftFinishVisible = viewModel != null ? viewModel.leftFinishVisible : null;
        ObservableInt bottomLineVisible = viewModel != null ? viewModel.bottomLineVisible : null;
        // This order fixes each observable's local id and bit; it must match onFieldChange and the
        // masks below.
        Observable[] fields = {title, rightText, rightIcon, rightTextVisible, rightIconVisible, titleVisible, leftFinishVisible, bottomLineVisible};
        for (int i = 0; i < fields.length; i++) {
            // A field re-registers when its own bit is set or on a view-model change or full
            // rebind (0x300); this moves the listener to the current object, or drops it when the
            // object is null.
            if ((dirtyFlags & (0x300L | (1L << i))) != 0) {
                updateRegistration(i, fields[i]);
            }
        }
        if ((dirtyFlags & 0x301L) != 0) {
            // Without a view model, the text views get null text.
            TextViewBindingAdapter.setText(this.titleView, title != null ? title.get() : null);
        }
        if ((dirtyFlags & 0x302L) != 0) {
            TextViewBindingAdapter.setText(this.rightTextView, rightText != null ? rightText.get() : null);
        }
        // Int values are applied only while their observable exists, so without a view model the
        // icon and visibilities keep their last values.
        if ((dirtyFlags & 0x304L) != 0 && rightIcon != null) {
            this.rightIconView.setImageResource(rightIcon.get());
        }
        if ((dirtyFlags & 0x308L) != 0 && rightTextVisible != null) {
            // The int goes straight to setVisibility, so it must hold View.VISIBLE, View.INVISIBLE
            // or View.GONE.
            this.rightTextView.setVisibility(rightTextVisible.get());
        }
        if ((dirtyFlags & 0x310L) != 0 && rightIconVisible != null) {
            this.rightIconView.setVisibility(rightIconVisible.get());
        }
        if ((dirtyFlags & 0x320L) != 0 && titleVisible != null) {
            this.titleView.setVisibility(titleVisible.get());
        }
        if ((dirtyFlags & 0x340L) != 0 && leftFinishVisible != null) {
            // leftFinishVisible controls closeView; backView has no visibility binding here.
            this.closeView.setVisibility(leftFinishVisible.get());
        }
        if ((dirtyFlags & 0x380L) != 0 && bottomLineVisible != null) {
            this.bottomLine.setVisibility(bottomLineVisible.get());
        }
        if ((dirtyFlags & 0x300L) != 0) {
            // A missing command is passed as null for each of the four views.
            ClickBindingAdapter.onClickCommand(this.backView, viewModel != null ? viewModel.leftBackCommand : null, false);
            ClickBindingAdapter.onClickCommand(this.closeView, viewModel != null ? viewModel.closeCommand : null, false);
            ClickBindingAdapter.onClickCommand(this.rightTextView, viewModel != null ? viewModel.rightTextCommand : null, false);
            ClickBindingAdapter.onClickCommand(this.rightIconView, viewModel != null ? viewModel.rightIconCommand : null, false);
        }
    }
}
