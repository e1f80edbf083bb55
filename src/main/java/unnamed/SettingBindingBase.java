/*
 * Declares the abstract data binding for the setting screen, with static factories that either
 * inflate R.layout.activity_setting or attach to an already inflated root. The overloads without a
 * component pass DataBindingUtil's default component on to the deprecated ones. All of them end in
 * ViewDataBinding's lookup for that layout id, which returns the binding instance registered for
 * it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tallarex.szgt.R;
import com.tallarex.szgt.ui.mine.setting.SettingViewModel;

/**
 * Abstract binding for R.layout.activity_setting. It exposes titleView, and its subclass
 * implements setViewModel.
 */
public abstract class SettingBindingBase extends ViewDataBinding {
  @NonNull
  public final TextView titleView;

  /**
   * Set only by the subclass's setViewModel, so getViewModel returns null until that has run.
   */
  protected SettingViewModel viewModel;

  protected SettingBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    // Supplied by the subclass from the views mapped out of the layout.
    this.titleView = titleView;
  }

  public abstract void setViewModel(@Nullable SettingViewModel viewModel);

  @Nullable
  public SettingViewModel getViewModel() {
    return viewModel;
  }

  /**
   * With attachToRoot true, the inflated root is added to root; otherwise root only supplies
   * layout params.
   */
  @NonNull
  public static SettingBindingBase inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingBindingBase inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast fails if the layout's binding class is not a SettingBindingBase.
    return (SettingBindingBase)ViewDataBinding.inflateInternal(inflater, R.layout.activity_setting, root, attachToRoot, component);
  }

  @NonNull
  public static SettingBindingBase inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingBindingBase inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root is neither attached nor given layout params from a container.
    return (SettingBindingBase)ViewDataBinding.inflateInternal(inflater, R.layout.activity_setting, null, false, component);
  }

  /**
   * Attaches to an existing view instead of inflating, reusing its views.
   */
  public static SettingBindingBase bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The binding is looked up by the R.layout.activity_setting id, so the view must be the root of
   * that layout.
   */
  @Deprecated
  public static SettingBindingBase bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an already inflated setting_fragment layout.
    return (SettingBindingBase)ViewDataBinding.bind(component, view, R.layout.activity_setting);
  }
}
