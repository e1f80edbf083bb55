/*
 * Abstract binding for a row in the list of all custom work services; a subclass stores a
 * CustomWorkServiceViewModel through setViewModel, and getViewModel reads it back.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Abstract binding of a row of CustomWork's list of all services.
 */
public abstract class ItemCustomworkAllBinding extends ViewDataBinding {
    protected CustomWorkServiceViewModel viewModel;

    protected ItemCustomworkAllBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(CustomWorkServiceViewModel ViewModel);

    public CustomWorkServiceViewModel getViewModel() {
        return viewModel;
    }
}
