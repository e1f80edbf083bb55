/*
 * Abstract data binding for a contact search row. Subclasses implement setViewModel to store and
 * bind the row's ContactItemState, and getViewModel returns what was stored.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Abstract binding of a contact search row, holding its ContactItemState.
 */
public abstract class ContactItemBaseBinding extends ViewDataBinding {
    protected ContactItemState viewModel;

    protected ContactItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(ContactItemState ViewModel);

    public ContactItemState getViewModel() {
        return viewModel;
    }
}
