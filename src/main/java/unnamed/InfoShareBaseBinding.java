/*
 * Base type for the info-share screen binding: it holds the included toolbar binding and the
 * InfoShareViewModel field, and a subclass supplies setViewModel and the binding logic.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.tallarex.szgt.ui.mine.infoshare.InfoShareViewModel;

/**
 * Binding base of activity_infoshare; InfoShareBinding binds it: the included toolbar.
 */
public abstract class InfoShareBaseBinding extends ViewDataBinding {
    /**
     * Binding of the included toolbar layout, passed in by the subclass constructor.
     */
    public final ToolbarBinding toolbar;

    protected InfoShareViewModel viewModel;

    protected InfoShareBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, ToolbarBinding toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(InfoShareViewModel viewModel);
}
