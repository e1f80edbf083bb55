/*
 * Data-binding base for the shared toolbar: it holds the views a subclass passes in and the
 * ToolbarViewModel bound to them.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.tallarex.szgt.ui.base.ToolbarViewModel;

/**
 * Binding base of include_toolbar, the title bar the screens include; the concrete class is
 * IncludeToolbarBinding.
 */
public abstract class ToolbarBinding extends ViewDataBinding {
    public final TextView backView;
    public final TextView closeView;
    public final TextView titleView;
    public final TextView rightTextView;
    public final ImageView rightIconView;
    public final View bottomLine;

    /**
     * The base never sets this; it stays null until a subclass writes it, and getToolbarViewModel
     * returns whatever is there.
     */
    protected ToolbarViewModel mToolbarViewModel;

    protected ToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView backView,
            TextView closeView, TextView titleView, TextView rightTextView, ImageView rightIconView, View bottomLine) {
        // The superclass takes the root view and the count of observed fields; the view fields
        // below are final, so each binding keeps the views it was built with.
        super(_bindingComponent, _root, _localFieldCount);
        this.backView = backView;
        this.closeView = closeView;
        this.titleView = titleView;
        this.rightTextView = rightTextView;
        this.rightIconView = rightIconView;
        this.bottomLine = bottomLine;
    }

    public abstract void setToolbarViewModel(ToolbarViewModel toolbarViewModel);

    public ToolbarViewModel getToolbarViewModel() {
        return mToolbarViewModel;
    }
}
