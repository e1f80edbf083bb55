/*
 * Creates or attaches bindings for the feedback image row layout, and exposes the view model a
 * subclass stores. Every factory ends in inflateInternal or ViewDataBinding.bind with
 * item_feedback_list_img. The overloads without a component supply the default one.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.tallarex.szgt.R;

/**
 * Abstract base for the common view-model binding; subclasses implement setViewModel.
 */
public abstract class FeedbackListImageBinding extends ViewDataBinding {

    /**
     * Written only by a subclass's setViewModel. getViewModel returns it as is.
     */
    protected FeedbackListImageViewModel viewModel;

    protected FeedbackListImageBinding(Object bindingComponent, View view, int localFieldCount) {
        super(bindingComponent, view, localFieldCount);
    }

    public abstract void setViewModel(FeedbackListImageViewModel viewModel);

    public static FeedbackListImageBinding bind(View view) {
        // Uses the component set through DataBindingUtil.setDefaultComponent, which may be null
        // when none was set.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FeedbackListImageBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot) {
        // attachToRoot decides whether the inflated root is added to viewGroup.
        return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * All factories share one layout resource id; a mismatched layout would fail the cast with
     * ClassCastException.
     */
    @Deprecated
    public static FeedbackListImageBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot, Object bindingComponent) {
        // The generic result is assigned straight to FeedbackListImageBinding, so the cast happens
        // here.
        return ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_feedback_list_img, viewGroup, attachToRoot, bindingComponent);
    }

    public static FeedbackListImageBinding inflate(LayoutInflater layoutInflater) {
        // Has no parent to attach to, so it goes through the parentless overload below.
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FeedbackListImageBinding inflate(LayoutInflater layoutInflater, Object bindingComponent) {
        // Inflated without a parent and never attached.
        return ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_feedback_list_img, null, false, bindingComponent);
    }

    @Deprecated
    public static FeedbackListImageBinding bind(View view, Object bindingComponent) {
        // Binds an existing view; it must have been inflated from the same layout.
        return (FeedbackListImageBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.item_feedback_list_img);
    }

    /**
     * Null until a subclass sets the view model.
     */
    public FeedbackListImageViewModel getViewModel() {
        // Returns the field directly, with no copy and no lookup.
        return this.viewModel;
    }
}
