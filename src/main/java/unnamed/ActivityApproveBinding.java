/*
 * Data binding class for the approval reminder screen. It watches two observables, the title field
 * and the items list, which executeBindings registers under local ids 0 and 1. A change on either
 * comes back through onFieldChange, which sets bit 1 << id and asks for a rebind. executeBindings
 * takes and clears the flags under the lock and reruns only the groups whose masks meet them. So a
 * title change rewrites the text alone, while a new view model or a full rebind refreshes
 * everything.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tallarex.szgt.BR;
import com.tallarex.szgt.ui.work.approve.ApproveViewModel;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;

/**
 * Binds activity_approve: back, the reminder's title, mark all read, pull to refresh and the
 * alerts. Dirty bits: 0x1 title, 0x2 items, 0x4 view model, 0x8 full rebind.
 */
public class ActivityApproveBinding extends ViewDataBinding {
    public final SmartRefreshLayout refreshLayout;
    private final LinearLayout rootLayout;
    private final ImageView backImage;
    private final TextView titleText;
    private final TextView allReadText;
    private final RecyclerView recyclerView;
    private ApproveViewModel viewModel;
    /**
     * Starts with all bits set; invalidateAll in the constructor leaves only the full-rebind bit.
     */
    private long mDirtyFlags = -1L;

    public ActivityApproveBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, null));
    }

    private ActivityApproveBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the count of observables watched, matching local ids 0 and 1.
        super(bindingComponent, root, 2);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.backImage = (ImageView) bindings[1];
        this.backImage.setTag(null);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        this.allReadText = (TextView) bindings[3];
        this.allReadText.setTag(null);
        this.refreshLayout = (SmartRefreshLayout) bindings[4];
        this.refreshLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[5];
        this.recyclerView.setTag(null);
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
            setViewModel((ApproveViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(ApproveViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Takes only whole-object change notifications from the title (id 0) or the items (id 1):
        // a title set marks 0x1, and a list change marks 0x2.
        if (fieldId == BR._all && (localFieldId == 0 || localFieldId == 1)) {
            synchronized (this) {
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
        // Read once into a local so that all groups bind from the same view model.
        ApproveViewModel viewModel = this.viewModel;
        // 0xd is title, view model and full rebind: a title change alone passes, since 0x1 & 0xd =
        // 1.
        if ((dirtyFlags & 0xdL) != 0) {
            ObservableField<String> title = viewModel != null ? viewModel.title : null;
            // Replaces whatever was registered at id 0, so this binding now hears changes to the
            // current view model's title.
            updateRegistration(0, title);
            TextViewBindingAdapter.setText(this.titleText, title != null ? title.get() : null);
        }
        // 0xe is items, view model and full rebind; a title change (0x1) skips this group, so the
        // adapter is not rebuilt.
        if ((dirtyFlags & 0xeL) != 0) {
            ObservableList<ApproveMessageViewModel> items = viewModel != null ? viewModel.items : null;
            // Watches the list at id 1, so inserts and removals mark bit 0x2.
            updateRegistration(1, items);
            BindingRecyclerViewAdapters.setAdapter(this.recyclerView, viewModel != null ? viewModel.itemBinding : null, items, null, null, null, null);
        }
        // 0xc is view model and full rebind only: the commands are plain view model fields, not
        // observables, so they change only with the view model.
        if ((dirtyFlags & 0xcL) != 0) {
            ClickBindingAdapter.onClickCommand(this.backImage, viewModel != null ? viewModel.backCommand : null, false);
            ClickBindingAdapter.onClickCommand(this.allReadText, viewModel != null ? viewModel.allReadCommand : null, false);
            // The refresh command goes in first and null fills the other command slot.
            ImageUrlBindingAdapter.onRefreshAndLoadMoreCommand(this.refreshLayout, viewModel != null ? viewModel.refreshCommand : null, null);
        }
        // Set on a full rebind only, so a new view model keeps the existing layout manager.
        if ((dirtyFlags & 0x8L) != 0) {
            this.recyclerView.setLayoutManager(LayoutManagers.linear().create(this.recyclerView));
        }
    }
}
