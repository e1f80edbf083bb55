/*
 * Declares the binding for the activity_organiza layout: three public view handles, a protected
 * view model that subclasses fill in setViewModel, and static factories. The overloads without a
 * component fall back to DataBindingUtil's default component and call the deprecated ones, which
 * inflate or bind the layout directly. bind attaches to an already inflated view and casts the
 * result to this type.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tallarex.szgt.R;
import com.tallarex.szgt.ui.contacts.organiza.OrganizaViewModel;
import com.tallarex.szgt.view.SmartHeaderHome;

public abstract class OrganizaBinding extends ViewDataBinding {
  public final EditText searchEdit;

  public final RecyclerView navigationList;

  public final SmartRefreshLayout refreshLayout;

  protected OrganizaViewModel viewModel;

  /**
   * _localFieldCount is the number of observable slots the concrete binding registers.
   */
  protected OrganizaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText searchEdit, RecyclerView navigationList, SmartHeaderHome refreshHeader,
      SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchEdit = searchEdit;
    this.navigationList = navigationList;
    this.refreshLayout = refreshLayout;
  }

  public abstract void setViewModel(OrganizaViewModel viewModel);

  public OrganizaViewModel getViewModel() {
    // Returns whatever the subclass's setViewModel last stored; null before that.
    return viewModel;
  }

  public static OrganizaBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OrganizaBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_organiza, root, attachToRoot, component);
  }

  public static OrganizaBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OrganizaBinding inflate(LayoutInflater inflater,
      Object component) {
    // A null root with false inflates the layout detached from any parent.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_organiza, null, false, component);
  }

  public static OrganizaBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OrganizaBinding bind(View view, Object component) {
    return (OrganizaBinding)ViewDataBinding.bind(component, view, R.layout.activity_organiza);
  }
}
