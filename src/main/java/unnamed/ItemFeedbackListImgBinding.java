/*
 * Shows one feedback image. The FeedbackListImageViewModel's observable imageUrl is loaded into
 * the single ImageView through ImageUrlBindingAdapter, and the same view takes the view model's
 * click command. The view model field is inherited from FeedbackListImageBinding. This class keeps
 * the dirty bits, registers the url field on slot 0 and applies changes in executeBindings.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import com.tallarex.szgt.BR;

/**
 * Binds FeedbackListImageViewModel to item_feedback_list_img: the image and its click. Dirty bits: 0x1
 * imageUrl, 0x2 view model, 0x4 full rebind.
 */
public class ItemFeedbackListImgBinding extends FeedbackListImageBinding {
    private final ImageView imageView;
    /**
     * Every bit is set until the constructor's invalidateAll resets the value to 0x4.
     */
    private long mDirtyFlags = -1L;

    public ItemFeedbackListImgBinding(DataBindingComponent bindingComponent, View root) {
        // The layout has a single tagged view, so mapBindings is asked for one entry.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private ItemFeedbackListImgBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, slot 0, for imageUrl.
        super(bindingComponent, root, 1);
        this.imageView = (ImageView) bindings[0];
        this.imageView.setTag(null);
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
            setViewModel((FeedbackListImageViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(FeedbackListImageViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A change from the url field on slot 0 marks 0x1, so only the image is reloaded on the
        // next pass.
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
            // The snapshot and reset happen under the lock, so a bit set during binding survives
            // for the next rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FeedbackListImageViewModel viewModel = this.viewModel;
        // 0x7 is url, view model or full rebind. A null view model or field passes a null url,
        // with 0 as the third argument.
        if ((dirtyFlags & 0x7L) != 0) {
            ObservableField<String> imageUrl = viewModel != null ? viewModel.imageUrl : null;
            updateRegistration(0, imageUrl);
            ImageUrlBindingAdapter.setImgUrl(this.imageView, imageUrl != null ? imageUrl.get() : null, 0);
        }
        // 0x6 only: a url change alone (0x1) keeps the existing click listener.
        if ((dirtyFlags & 0x6L) != 0) {
            ClickBindingAdapter.onClickCommand(this.imageView, viewModel != null ? viewModel.clickCommand : null, false);
        }
    }
}
