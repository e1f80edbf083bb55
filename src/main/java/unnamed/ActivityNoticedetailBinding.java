/*
 * Binds the notice detail screen's back button to a NoticeDetailViewModel's backCommand. A new
 * model sets 0x1 and invalidateAll sets 0x2, and either bit selects the one block in
 * executeBindings. No observable is registered, so a later change to the model's backCommand is
 * not seen until setViewModel runs again.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import com.tallarex.szgt.BR;
import com.tallarex.szgt.ui.work.noticedetail.NoticeDetailViewModel;

/**
 * Binds activity_noticedetail: the back button. Dirty bits: 0x1 view model, 0x2 full rebind.
 */
public class ActivityNoticedetailBinding extends NoticeDetailBinding {
    private final LinearLayout rootLayout;
    private final ImageView backImage;
    private long mDirtyFlags = -1L;

    public ActivityNoticedetailBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots: the root at 0 and the back image at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private ActivityNoticedetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, because nothing is observed.
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.backImage = (ImageView) bindings[1];
        this.backImage.setTag(null);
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
            setViewModel((NoticeDetailViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(NoticeDetailViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because nothing is registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads this.viewModel directly rather than from a local copy. A null model passes a null
        // command.
        if ((dirtyFlags & 0x3L) != 0) {
            ClickBindingAdapter.onClickCommand(this.backImage, viewModel != null ? viewModel.backCommand : null, false);
        }
    }
}
