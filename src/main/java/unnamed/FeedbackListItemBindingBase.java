/*
 * Declares the view model slot for one feedback list row and leaves binding its views to a
 * subclass.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding base of item_feedback_list; FeedbackListItemBinding binds the views.
 */
public abstract class FeedbackListItemBindingBase extends ViewDataBinding {
    /**
     * Set only by a subclass's setViewModel, and null until then.
     */
    protected FeedbackListItemViewModel viewModel;

    protected FeedbackListItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(FeedbackListItemViewModel viewModel);
}
