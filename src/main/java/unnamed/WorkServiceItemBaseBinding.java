/*
 * Data-binding base for a service row; setViewModel is left to a subclass, and getViewModel
 * returns whatever a subclass stored, null until then.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Abstract binding of a service row bound to a WorkServiceViewModel.
 */
public abstract class WorkServiceItemBaseBinding extends ViewDataBinding {
    protected WorkServiceViewModel viewModel;

    protected WorkServiceItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(WorkServiceViewModel ViewModel);

    public WorkServiceViewModel getViewModel() {
        return viewModel;
    }
}
