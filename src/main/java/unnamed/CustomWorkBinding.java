/*
 * Abstract data binding for the custom-work screen. It holds the CustomWorkViewModel and leaves to
 * the subclass how setViewModel binds it.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.tallarex.szgt.ui.work.customwork.CustomWorkViewModel;

/**
 * Binding base of activity_customwork; ActivityCustomworkBinding binds the views.
 */
public abstract class CustomWorkBinding extends ViewDataBinding {
    protected CustomWorkViewModel viewModel;

    protected CustomWorkBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(CustomWorkViewModel viewModel);
}
