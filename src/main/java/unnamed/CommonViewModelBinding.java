package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract base for the common view-model binding; subclasses implement setViewModel.
 */
public abstract class CommonViewModelBinding extends ViewDataBinding {

    protected CommonViewModel viewModel;

    protected CommonViewModelBinding(Object bindingComponent, View view, int localFieldCount) {
        super(bindingComponent, view, localFieldCount);
    }

    public abstract void setViewModel(CommonViewModel commonViewModel);

    public static CommonViewModelBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static CommonViewModelBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot) {
        return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * All factories share one layout resource id; a mismatched layout would fail the cast with
     * ClassCastException.
     */
    @Deprecated
    public static CommonViewModelBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot, Object bindingComponent) {
        return (CommonViewModelBinding) ViewDataBinding.inflateInternal(layoutInflater, 2131492988, viewGroup, attachToRoot, bindingComponent);
    }

    public static CommonViewModelBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CommonViewModelBinding inflate(LayoutInflater layoutInflater, Object bindingComponent) {
        // Inflated without a parent and never attached.
        return (CommonViewModelBinding) ViewDataBinding.inflateInternal(layoutInflater, 2131492988, null, false, bindingComponent);
    }

    @Deprecated
    public static CommonViewModelBinding bind(View view, Object bindingComponent) {
        // Binds an existing view; it must have been inflated from the same layout.
        return (CommonViewModelBinding) ViewDataBinding.bind(bindingComponent, view, 2131492988);
    }

    /**
     * Null until a subclass sets the view model.
     */
    public CommonViewModel getViewModel() {
        return this.viewModel;
    }
}
