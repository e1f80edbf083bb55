/*
 * Factories inflate or bind the item_work layout as this abstract binding, which also holds its
 * WorkCatalogItemViewModel. Overloads without a component pass DataBindingUtil's default component
 * to the deprecated ones. Those call ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.item_work and cast the result.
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
 * Abstract binding for R.layout.item_work. The concrete subclass holds the views and implements
 * setViewModel.
 */
public abstract class ItemWorkBinding extends ViewDataBinding {
  /**
   * Set by the subclass's setViewModel and read back by getViewModel. It is null until then.
   */
  protected WorkCatalogItemViewModel viewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass registers listeners for.
   */
  protected ItemWorkBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Subclasses must store the value in viewModel, because getViewModel reads only that field.
   */
  public abstract void setViewModel(@Nullable WorkCatalogItemViewModel viewModel);

  @Nullable
  public WorkCatalogItemViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static ItemWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast fails if the layout's binding class is not a ItemWorkBinding.
    return (ItemWorkBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_work, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, through the two-argument overload below.
   */
  @NonNull
  public static ItemWorkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root is neither attached nor given layout params from a container.
    return (ItemWorkBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_work, null, false, component);
  }

  /**
   * Forwards to the deprecated overload with the default component.
   */
  public static ItemWorkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemWorkBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an already inflated view_model layout.
    return (ItemWorkBinding)ViewDataBinding.bind(component, view, R.layout.item_work);
  }
}
