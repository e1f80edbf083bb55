/*
 * Abstract data-binding class for the activity_customwork_search layout: it exposes the search
 * EditText and keeps the search view model. The overloads without a component forward
 * DataBindingUtil's default component to the deprecated ones. Those inflate or bind the layout
 * through ViewDataBinding and cast the result to this type, and the subclass supplies
 * setViewModel.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tallarex.szgt.R;
import com.tallarex.szgt.ui.work.searchcustomwork.SearchCustomWorkViewModel;

public abstract class SearchCustomWorkBinding extends ViewDataBinding {

    /**
     * Final and assigned once in the constructor, so it refers to the same EditText for the whole
     * life of the binding.
     */
    public final EditText searchEditText;
    protected SearchCustomWorkViewModel viewModel;

    /**
     * localFieldCount passes through to ViewDataBinding, which sizes its tracking of observable
     * fields by it.
     */
    protected SearchCustomWorkBinding(Object bindingComponent, View view, int localFieldCount, EditText searchEditText) {
        super(bindingComponent, view, localFieldCount);
        this.searchEditText = searchEditText;
    }

    public abstract void setViewModel(SearchCustomWorkViewModel searchCustomWorkViewModel);

    public static SearchCustomWorkBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static SearchCustomWorkBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot) {
        return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SearchCustomWorkBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot, Object bindingComponent) {
        return (SearchCustomWorkBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_customwork_search, viewGroup, attachToRoot, bindingComponent);
    }

    public static SearchCustomWorkBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SearchCustomWorkBinding inflate(LayoutInflater layoutInflater, Object bindingComponent) {
        // Inflates without a parent, so no parent layout params apply and the caller must attach
        // the root view.
        return (SearchCustomWorkBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_customwork_search, null, false, bindingComponent);
    }

    @Deprecated
    public static SearchCustomWorkBinding bind(View view, Object bindingComponent) {
        return (SearchCustomWorkBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.activity_customwork_search);
    }

    public SearchCustomWorkViewModel getViewModel() {
        return this.viewModel;
    }
}
