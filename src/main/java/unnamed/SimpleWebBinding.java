/*
 * Declares the abstract binding type for the activity_simpleweb layout. It holds the layout's
 * toolbar include, progress bar and web view, plus the SimpleWebViewModel variable. Static bind
 * and inflate helpers get the concrete binding through ViewDataBinding for that layout id and cast
 * it to this type. Overloads without a component use DataBindingUtil's default component; those
 * that take one explicitly are deprecated.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tallarex.szgt.R;
import com.tallarex.szgt.ui.common.simpleweb.SimpleWebViewModel;

public abstract class SimpleWebBinding extends ViewDataBinding {
    public final ToolbarBinding toolbar;
    public final ProgressBar progressBar;
    public final WebView webView;
    protected SimpleWebViewModel viewModel;
    /**
     * _localFieldCount goes to ViewDataBinding as the number of observable slots the concrete
     * binding will register.
     */
    protected SimpleWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ToolbarBinding toolbar, ProgressBar progressBar, WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.progressBar = progressBar;
        this.webView = webView;
    }
    public abstract void setViewModel(SimpleWebViewModel ViewModel);
    public SimpleWebViewModel getViewModel() {
        return viewModel;
    }
    public static SimpleWebBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static SimpleWebBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static SimpleWebBinding bind(View view, Object _bindingComponent) {
        // Binds a view already inflated from activity_simpleweb; the layout id chooses which
        // binding class is created for it.
        return (SimpleWebBinding)ViewDataBinding.bind(_bindingComponent, view, R.layout.activity_simpleweb);
    }
    public static SimpleWebBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static SimpleWebBinding inflate(LayoutInflater inflater, Object _bindingComponent) {
        // Inflates with no parent and without attaching, so no parent's layout params are applied
        // to the root.
        return (SimpleWebBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_simpleweb, null, false, _bindingComponent);
    }
    @Deprecated
    public static SimpleWebBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object _bindingComponent) {
        return (SimpleWebBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_simpleweb, root, attachToRoot, _bindingComponent);
    }
}
