/*
 * Concrete data binding for a reminder tile that pushes a WorkRemindItemViewModel's entity,
 * undoNum and clickCommand into four views. Setters and field-change callbacks only OR bits into
 * mDirtyFlags under the lock and then request a rebind. executeBindings later takes and clears
 * those bits and updates only the views whose mask matches. Slot 0 watches entity and slot 1
 * watches undoNum.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.tallarex.szgt.BR;
import com.tallarex.szgt.model.WorkRemindModel;
import com.tallarex.szgt.ui.main.work.WorkRemindItemViewModel;

/**
 * Binds a reminder tile: icon, name, and the count badge shown while the count is above 0. Bits:
 * 0x1 entity, 0x2 undoNum, 0x4 view model, 0x8 full rebind.
 */
public class ItemWorkRemindBinding extends ItemWorkRemindBindingBase {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final FrameLayout rootLayout;
    private final ImageView iconImage;
    private final TextView nameText;
    private final TextView numText;
    private long mDirtyFlags = -1L;

    public ItemWorkRemindBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects the four views of the layout, which the private constructor reads
        // by index 0 to 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemWorkRemindBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.iconImage = (ImageView) bindings[1];
        this.iconImage.setTag(null);
        this.nameText = (TextView) bindings[2];
        this.nameText.setTag(null);
        this.numText = (TextView) bindings[3];
        this.numText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
            setViewModel((WorkRemindItemViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(WorkRemindItemViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // 0x4 alone enters all three branches of executeBindings, since each mask includes it.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only fieldId 0 from slot 0 or 1 dirties the tile. Anything else returns false and
        // triggers no rebind.
        if (fieldId != 0 || localFieldId > 1) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The bits are copied and cleared in one locked step. A change that arrives during the
        // pass therefore sets fresh bits and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        WorkRemindItemViewModel viewModel = this.viewModel;
        ObservableField<WorkRemindModel> entity = viewModel != null ? viewModel.entity : null;
        ObservableField<Integer> undoNum = viewModel != null ? viewModel.undoNum : null;
        // 0xd means entity, view model or full rebind, so an undoNum change alone skips this
        // block.
        if ((dirtyFlags & 0xdL) != 0) {
            // Re-registering moves the slot 0 listener to the current view model's entity field,
            // or drops it when that field is null.
            updateRegistration(0, entity);
            WorkRemindModel model = entity != null ? entity.get() : null;
            ImageUrlBindingAdapter.setImgUrl(this.iconImage, ImageUrlHelper.getIconUrl(model != null ? model.getIconUrl() : null), 0);
            TextViewBindingAdapter.setText(this.nameText, model != null ? model.getName() : null);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            updateRegistration(1, undoNum);
            // safeUnbox turns a null count into 0. For example, 3 shows "3" with the badge
            // VISIBLE, while null or 0 shows "0" with it GONE.
            int num = ViewDataBinding.safeUnbox(undoNum != null ? undoNum.get() : null);
            this.numText.setVisibility(num > 0 ? View.VISIBLE : View.GONE);
            TextViewBindingAdapter.setText(this.numText, String.valueOf(num));
        }
        // clickCommand is not observable, so it is rebound only when the view model changes or on
        // a full rebind. A null view model passes a null command.
        if ((dirtyFlags & 0xcL) != 0) {
            ClickBindingAdapter.onClickCommand(this.rootLayout, viewModel != null ? viewModel.clickCommand : null, false);
        }
    }
}
