/*
 * Declares the binding for the activity_systemper layout: its camera and storage rows, the
 * included toolbar binding, and the SystemPerViewModel kept in mViewModel for subclasses to set
 * through setViewModel. Every static inflate and bind entry resolves to inflateInternal or bind
 * with R.layout.activity_systemper. The short forms supply DataBindingUtil's default component.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tallarex.szgt.R;
import com.tallarex.szgt.ui.mine.systemper.SystemPerViewModel;

public abstract class SystemPerBinding extends ViewDataBinding {
    public final LinearLayout cameraLayout;
    public final LinearLayout storageLayout;
    protected SystemPerViewModel mViewModel;
    public final unnamed.ToolbarBinding toolbar;
    /**
     * The views are final and set once here. The toolbar binding is built by the caller and passed
     * in.
     */
    protected SystemPerBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout cameraLayout, LinearLayout storageLayout, unnamed.ToolbarBinding toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cameraLayout = cameraLayout;
        this.storageLayout = storageLayout;
        this.toolbar = toolbar;
    }
    public abstract void setViewModel(SystemPerViewModel viewModel);
    /**
     * Returns whatever mViewModel holds. This class never assigns it, so the value comes from a
     * subclass.
     */
    public SystemPerViewModel getViewModel() {
        return mViewModel;
    }
    public static SystemPerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Delegates with a null parent and attachToRoot false, so the inflated view is not attached
     * anywhere.
     */
    public static SystemPerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static SystemPerBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static SystemPerBinding inflate(LayoutInflater inflater, ViewGroup root,
                                           boolean attachToRoot, Object component) {
        // The cast relies on the layout resolving to a SystemPerBinding; any other binding type
        // would throw ClassCastException.
        return (SystemPerBinding)ViewDataBinding.<ViewDataBinding>inflateInternal(inflater, R.layout.activity_systemper, root, attachToRoot, component);
    }
    @Deprecated
    public static SystemPerBinding inflate(LayoutInflater inflater,
                                           Object component) {
        return (SystemPerBinding)ViewDataBinding.<ViewDataBinding>inflateInternal(inflater, R.layout.activity_systemper, null, false, component);
    }
    @Deprecated
    public static SystemPerBinding bind(View view, Object component) {
        return (SystemPerBinding)bind(component, view, R.layout.activity_systemper);
    }
}
