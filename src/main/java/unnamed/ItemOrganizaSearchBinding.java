/*
 * Static factories inflate or bind the item_organiza_search layout and return it as this abstract
 * binding, which also holds the layout's OrganizaItemState view model. The short overloads pass
 * DataBindingUtil's default component to the deprecated ones. Those call
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the layout id and cast the result.
 * setViewModel is left to the concrete subclass, which writes the protected viewModel field that
 * getViewModel reads.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.tallarex.szgt.R;

/**
 * Base binding of item_organiza_search; every bind and inflate overload below targets
 * that same layout.
 */
public abstract class ItemOrganizaSearchBinding extends ViewDataBinding {
    @NonNull
    public static ItemOrganizaSearchBinding inflate(@NonNull LayoutInflater inflater) {
        // This inflates with no parent and does not attach, using the default binding component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    
    
    /**
     * Forwards to the four-argument overload. With attachToRoot true the inflated root is also
     * added to root.
     */
    @NonNull
    public static ItemOrganizaSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    
    @Nullable
    public static ItemOrganizaSearchBinding bind(@NonNull View view) {
        // This is nullable, because a view not inflated from this layout yields no binding.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    /**
     * The cast assumes the binding created for R.layout.item_organiza_search extends this class.
     */
    @Deprecated
    @Nullable
    public static ItemOrganizaSearchBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ItemOrganizaSearchBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.item_organiza_search);
    }
    
    @Deprecated
    @NonNull
    public static ItemOrganizaSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // A null root with attachToRoot false leaves the caller to add the view.
        return (ItemOrganizaSearchBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_organiza_search, root, attachToRoot, bindingComponent);
    }
    
    /**
     * Behaves like the four-argument overload with a null root and attachToRoot false.
     */
    @Deprecated
    @NonNull
    public static ItemOrganizaSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ItemOrganizaSearchBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_organiza_search, null, false, bindingComponent);
    }
    
    /**
     * Subclasses must store the value in viewModel and schedule a rebind.
     */
    public abstract void setViewModel(@Nullable OrganizaItemState viewModel);
    
    /**
     * Stays null until a subclass's setViewModel stores a value.
     */
    @Nullable
    public OrganizaItemState getViewModel() {
        return viewModel;
    }
    
    /**
     * Only the subclass's setViewModel writes it, since nothing in this class assigns it.
     */
    @Nullable
    protected OrganizaItemState viewModel;
    
    protected ItemOrganizaSearchBinding(Object _bindingComponent, View _root, int _localFieldCount
     ) {
        // _localFieldCount is the number of observable fields the subclass registers listeners
        // for.
        super(_bindingComponent, _root, _localFieldCount);
    }
    
}
