/*
 * Abstract data binding for activity_appper that exposes the included toolbar binding and holds
 * the AppPerViewModel; each subclass decides how setViewModel applies it.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.tallarex.szgt.ui.mine.appper.AppPerViewModel;

/**
 * Binding base of activity_appper; ActivityAppperBinding binds it: the included toolbar.
 */
public abstract class AppPerBaseBinding extends ViewDataBinding {
    public final ToolbarBinding toolbar;

    protected AppPerViewModel viewModel;

    protected AppPerBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, ToolbarBinding toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(AppPerViewModel viewModel);
}
