/*
 * Abstract data binding for the screen that enters an H5 app. Subclasses implement setViewModel to
 * store and bind the EnterH5ViewModel, which getViewModel returns.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.tallarex.szgt.ui.common.enterh5.EnterH5ViewModel;

/**
 * Abstract binding of the screen shown while an H5 app's auth code is fetched.
 */
public abstract class EnterH5Binding extends ViewDataBinding {
    protected EnterH5ViewModel viewModel;

    protected EnterH5Binding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(EnterH5ViewModel ViewModel);

    public EnterH5ViewModel getViewModel() {
        return viewModel;
    }
}
