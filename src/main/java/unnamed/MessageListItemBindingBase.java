/*
 * Abstract binding for the item_approve layout that carries an ApproveMessageViewModel in
 * mViewModel. Default-component overloads forward to the deprecated ones, which call
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.item_approve.
 * inflateInternal's type argument and bind's cast both rely on that layout's binding extending
 * this class.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.tallarex.szgt.R;

/**
 * Data-binding base for one layout; the concrete subclass fills mViewModel through setViewModel.
 */
public abstract class MessageListItemBindingBase extends ViewDataBinding {
  /**
   * Null until the subclass's setViewModel assigns it. getViewModel returns it directly.
   */
  protected ApproveMessageViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass listens to.
   */
  protected MessageListItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(ApproveMessageViewModel viewModel);

  public ApproveMessageViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * All inflate and bind variants use the same layout resource id; the short forms fall back to
   * the default binding component.
   */
  public static MessageListItemBindingBase inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates detached, with no parent, through the two-argument overload.
   */
  public static MessageListItemBindingBase inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MessageListItemBindingBase inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // When attachToRoot is false the view is created but not added to root.
    return ViewDataBinding.<MessageListItemBindingBase>inflateInternal(inflater, R.layout.item_approve, root, attachToRoot, component);
  }

  @Deprecated
  public static MessageListItemBindingBase inflate(LayoutInflater inflater,
      Object component) {
    // With no parent given, the root's layout parameters are not applied.
    return ViewDataBinding.<MessageListItemBindingBase>inflateInternal(inflater, R.layout.item_approve, null, false, component);
  }

  /**
   * The view must come from item_approve for the cast in the overload below to hold.
   */
  public static MessageListItemBindingBase bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MessageListItemBindingBase bind(View view, Object component) {
    return (MessageListItemBindingBase)ViewDataBinding.bind(component, view, R.layout.item_approve);
  }
}
