/*
 * Abstract binding base that holds the OrganizaItemViewModel a subclass's setViewModel stores. Its
 * constructor passes the component, the root and the observed-slot count on to ViewDataBinding.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding base of item_organiza_user; UserInfoItemBinding binds the views.
 */
public abstract class ItemOrganizaUserBinding extends ViewDataBinding {
    protected OrganizaItemViewModel viewModel;

    protected ItemOrganizaUserBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(OrganizaItemViewModel viewModel);
}
