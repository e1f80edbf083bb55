/*
 * Abstract binding for item_work_remind. Its static factories inflate or bind that layout and cast
 * the result to this type. The protected viewModel field carries the WorkRemindItemViewModel that
 * ItemWorkRemindBinding's executeBindings reads. Every overload without a component funnels into
 * one of three deprecated methods, which call ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tallarex.szgt.R;
import com.tallarex.szgt.ui.main.work.WorkRemindItemViewModel;

/**
 * Abstract base for the layout binding that holds a WorkRemindItemViewModel. Subclasses supply
 * setViewModel, and the view model stays readable through getViewModel.
 */
public abstract class ItemWorkRemindBindingBase extends ViewDataBinding {
    /**
     * Written by the subclass's setViewModel before it requests a rebind.
     */
    protected WorkRemindItemViewModel viewModel;
    /**
     * _localFieldCount sizes the observable-slot table, and ItemWorkRemindBinding passes 2.
     */
    protected ItemWorkRemindBindingBase(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setViewModel(WorkRemindItemViewModel ViewModel);
    public WorkRemindItemViewModel getViewModel() {
        return viewModel;
    }
    /**
     * Overloads without a component use DataBindingUtil's default component and forward to the
     * deprecated overloads below.
     */
    public static ItemWorkRemindBindingBase bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * With attachToRoot true the inflated root is added to root. With false, root only supplies
     * layout params.
     */
    public static ItemWorkRemindBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemWorkRemindBindingBase bind(View view, Object _bindingComponent) {
        // The cast holds only when the view belongs to this layout id.
        return (ItemWorkRemindBindingBase)ViewDataBinding.bind(_bindingComponent, view, R.layout.item_work_remind);
    }
    public static ItemWorkRemindBindingBase inflate(LayoutInflater inflater) {
        // With no parent, the root view is inflated detached and gets no layout params from a
        // parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemWorkRemindBindingBase inflate(LayoutInflater inflater, Object _bindingComponent) {
        return (ItemWorkRemindBindingBase)ViewDataBinding.inflateInternal(inflater, R.layout.item_work_remind, null, false, _bindingComponent);
    }
    /**
     * Every inflate path ends here or in the two-argument variant above. The cast relies on
     * R.layout.item_work_remind producing a subclass of this type.
     */
    @Deprecated
    public static ItemWorkRemindBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object _bindingComponent) {
        return (ItemWorkRemindBindingBase)ViewDataBinding.inflateInternal(inflater, R.layout.item_work_remind, root, attachToRoot, _bindingComponent);
    }
}
