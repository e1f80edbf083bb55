/*
 * Abstract data-binding base for one photo item of the feedback screen. It holds the
 * FeedbackPhotoViewModel of the bound photo, which the concrete subclass's setViewModel stores
 * before refreshing the views.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.tallarex.szgt.ui.mine.feedback.FeedbackPhotoViewModel;

/**
 * Binding base of item_feedback_img; PhotoItemBinding binds the views.
 */
public abstract class PhotoItemBindingBase extends ViewDataBinding {
    protected FeedbackPhotoViewModel viewModel;

    protected PhotoItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(FeedbackPhotoViewModel viewModel);
}
