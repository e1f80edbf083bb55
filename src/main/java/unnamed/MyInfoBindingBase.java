/*
 * Abstract binding base that keeps a MyInfoViewModel for a subclass's setViewModel to fill. Its
 * constructor passes the component, the root and the observed-slot count on to ViewDataBinding.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.tallarex.szgt.ui.mine.myinfo.MyInfoViewModel;

/**
 * Binding base of activity_myinfo; MyInfoBinding binds the views.
 */
public abstract class MyInfoBindingBase extends ViewDataBinding {
    protected MyInfoViewModel viewModel;

    protected MyInfoBindingBase(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(MyInfoViewModel viewModel);
}
