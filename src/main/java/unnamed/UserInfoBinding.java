/*
 * Base data-binding class for the user-info screen layout. It exposes the shadow container and
 * title text, and holds the bound view model, which subclasses set. Its static inflate and bind
 * overloads all target the same layout. Those without a component argument pass DataBindingUtil's
 * default component to their deprecated counterparts.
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

import com.lihang.ShadowLayout;
import com.tallarex.szgt.R;
import com.tallarex.szgt.ui.contacts.userinfo.UserInfoViewModel;

public abstract class UserInfoBinding extends ViewDataBinding {
  @NonNull
  public final ShadowLayout shadowLayout;

  @NonNull
  public final TextView titleText;

  /**
   * Returned by getViewModel; assigned by the setViewModel implementation in a subclass.
   */
  protected UserInfoViewModel userInfoViewModel;

  /**
   * The local field count is the number of observables the subclass tracks, passed through
   * unchanged to ViewDataBinding.
   */
  protected UserInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShadowLayout shadowLayout, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.shadowLayout = shadowLayout;
    this.titleText = titleText;
  }

  public abstract void setViewModel(@Nullable UserInfoViewModel viewModel);

  @Nullable
  public UserInfoViewModel getViewModel() {
    return userInfoViewModel;
  }

  @NonNull
  public static UserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast relies on the layout being generated with this binding class; ViewDataBinding picks
    // the concrete subclass.
    return (UserInfoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_userinfo, root, attachToRoot, component);
  }

  @NonNull
  public static UserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root view's layout params are not resolved against any
    // container and the view is not attached.
    return (UserInfoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_userinfo, null, false, component);
  }

  @NonNull
  public static UserInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view of this layout instead of inflating a new one.
    return (UserInfoBinding) ViewDataBinding.bind(component, view, R.layout.activity_userinfo);
  }
}
