package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding base of item_feedback_list; FeedbackDetailBinding binds the views.
 */
public abstract class FeedbackDetailBindingBase extends ViewDataBinding {
    protected FeedbackListItemViewModel viewModel;

    protected FeedbackDetailBindingBase(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(FeedbackListItemViewModel viewModel);
}
