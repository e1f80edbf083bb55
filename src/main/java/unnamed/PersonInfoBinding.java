/*
 * Data-binding base for the activity_personinfo layout. Its static inflate and bind factories hand
 * off to ViewDataBinding, using either the caller's component or DataBindingUtil's default. Each
 * instance holds a toolbar binding fixed at construction and a view-model slot that subclasses
 * fill through setViewModel and getViewModel reads back.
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
import com.tallarex.szgt.ui.mine.personinfo.PersonInfoViewModel;

/**
 * Binding base for one layout. Subclasses supply setViewModel; toolbar is fixed at construction.
 */
public abstract class PersonInfoBinding extends ViewDataBinding {

    @NonNull
    public final ToolbarBinding toolbar;

    /**
     * Backing field for getViewModel; it stays null until a subclass's setViewModel assigns it.
     */
    protected PersonInfoViewModel viewModel;

    protected PersonInfoBinding(Object _bindingComponent, View _root, int _localFieldCount , ToolbarBinding toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        // Stored once because the field is final, so the toolbar binding cannot be swapped for the
        // life of this binding.
        this.toolbar = toolbar;
    }
    public abstract void setViewModel(@Nullable PersonInfoViewModel viewModel);
    @Nullable
    public PersonInfoViewModel getViewModel() {
        return viewModel;
    }

    public static PersonInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PersonInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean
            attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PersonInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_personinfo, root,
                attachToRoot, component);
    }

    @NonNull
    public static PersonInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PersonInfoBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable  Object  component) {
        // A null parent with attachToRoot false leaves the inflated root detached, and no parent
        // layout params are applied to it.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_personinfo, null, false, component);
    }

    @Deprecated
    public static PersonInfoBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the view being the root of an activity_personinfo layout, so the
        // helper resolves this binding type.
        return (PersonInfoBinding) ViewDataBinding.bind(component, view, R.layout.activity_personinfo);
    }

}
