/*
 * Data binding for a user row. It shows an avatar image, or a name badge when there is no avatar,
 * along with the username and post name, and routes row clicks to the view model's clickCommand.
 * setViewModel and changes to the view model's userInfo field set bits in mDirtyFlags and request
 * a rebind. executeBindings then reads and clears those bits under the lock and updates only the
 * views that the set bits cover.
 */
package unnamed;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.lihang.ShadowLayout;
import com.tallarex.szgt.BR;
import com.tallarex.szgt.model.UserInfoModel;

public class UserInfoItemBinding extends ItemOrganizaUserBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = null;

  private final LinearLayout rootLayout;

  private final LinearLayout itemLayout;

  private final ShadowLayout nameShadow;

  private final TextView twoNameText;

  private final ShadowLayout avatarShadow;

  private final ImageView avatarImage;

  private final TextView usernameText;

  private final TextView postNameText;

  /**
   * Bit 0x1 marks a change inside userInfo, 0x2 a new view model and 0x4 a full invalidate; the
   * starting -1 keeps hasPendingBindings true until the constructor's invalidateAll replaces it
   * with 4.
   */
  private long mDirtyFlags = -1L;

  public UserInfoItemBinding(DataBindingComponent bindingComponent, View root) {
    // mapBindings collects the eight views of the layout into the array that the private
    // constructor unpacks by index.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private UserInfoItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The count of 1 reserves the single observed-field slot, id 0, under which executeBindings
    // registers userInfo.
    super(bindingComponent, root, 1);
    this.rootLayout = (LinearLayout)bindings[0];
    this.rootLayout.setTag(null);
    this.itemLayout = (LinearLayout)bindings[1];
    this.itemLayout.setTag(null);
    this.nameShadow = (ShadowLayout)bindings[2];
    this.nameShadow.setTag(null);
    this.twoNameText = (TextView)bindings[3];
    this.twoNameText.setTag(null);
    this.avatarShadow = (ShadowLayout)bindings[4];
    this.avatarShadow.setTag(null);
    this.avatarImage = (ImageView)bindings[5];
    this.avatarImage.setTag(null);
    this.usernameText = (TextView)bindings[6];
    this.usernameText.setTag(null);
    this.postNameText = (TextView)bindings[7];
    this.postNameText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (this.mDirtyFlags != 0L)
        return true; 
      return false;
    } 
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      this.mDirtyFlags = 4L;
    } 
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only slot 0 is ever registered, so any other id is ignored.
    if (localFieldId != 0)
      return false; 
    return onChangeViewModelUserInfo((ObservableField<UserInfoModel>)object, fieldId);
  }

  private boolean onChangeViewModelUserInfo(ObservableField<UserInfoModel> ViewModelUserInfo, int fieldId) {
    // ObservableField.set notifies with BR._all, so a new UserInfoModel marks bit 0x1; returning
    // true lets the base class schedule a rebind.
    if (fieldId == BR._all)
      synchronized (this) {
        this.mDirtyFlags |= 0x1L;
        return true;
      }  
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Any other variable id returns false, telling the caller this binding does not hold it.
    if (BR.viewModel == variableId) {
      setViewModel((OrganizaItemViewModel)variable);
    } else {
      variableSet = false;
    } 
    return variableSet;
  }

  @Override
  public void setViewModel(OrganizaItemViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized (this) {
      this.mDirtyFlags |= 0x2L;
    } 
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      // Taking and clearing the flags under one lock means a change that arrives during binding
      // sets fresh bits for the next pass instead of being lost.
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    OrganizaItemViewModel viewModel = this.viewModel;
    Command clickCommand = null;
    long viewModelFlags = dirtyFlags & 0x7L;
    String username;
    int nameShadowVisibility;
    String postName;
    String iconUrl;
    String twoName;
    int avatarShadowVisibility;
    if (viewModelFlags != 0L) {
      ObservableField<UserInfoModel> userInfo;
      if (viewModel != null) {
        userInfo = viewModel.userInfo;
      } else {
        userInfo = null;
      }
      // Re-registering on each pass moves the listener to the current view model's field, or drops
      // it when userInfo is null.
      updateRegistration(0, userInfo);
      UserInfoModel model;
      if (userInfo != null) {
        model = userInfo.get();
      } else {
        model = null;
      }
      // A missing view model, field or model leaves avatar, username and postName all null.
      String avatar;
      if (model != null) {
        avatar = model.getAvatar();
        username = model.getUsername();
        postName = model.getPostName();
      } else {
        postName = null;
        avatar = null;
        username = null;
      }
      iconUrl = ImageUrlHelper.getIconUrl(avatar);
      // A null or empty avatar shows nameShadow and hides avatarShadow. Any other avatar does the
      // reverse.
      boolean avatarEmpty = TextUtils.isEmpty(avatar);
      twoName = ImageUrlHelper.getTwoName(username);
      if (viewModelFlags != 0L) {
        // mark which visibility branch is bound
        if (avatarEmpty) {
          dirtyFlags |= 0x10L | 0x40L;
        } else {
          dirtyFlags |= 0x8L | 0x20L;
        }
      }
      avatarShadowVisibility = avatarEmpty ? View.GONE : View.VISIBLE;
      nameShadowVisibility = avatarEmpty ? View.VISIBLE : View.GONE;
      // Example: after only a userInfo.set the flags are 0x1, so text and visibility are rebound,
      // but clickCommand stays null and the click binding below is skipped.
      if ((dirtyFlags & 0x6L) != 0L && viewModel != null) {
        clickCommand = viewModel.clickCommand;
      }
    } else {
      twoName = null;
      iconUrl = null;
      postName = null;
      username = null;
      // These zeros are never applied: with no bit in 0x7 set, neither update block below runs.
      nameShadowVisibility = 0;
      avatarShadowVisibility = 0;
    }
    // Bit 0x2 or 0x4 means a new view model or a full refresh, and these are the only cases that
    // replace the click handler.
    if ((dirtyFlags & 0x6L) != 0L) {
      ClickBindingAdapter.onClickCommand(this.itemLayout, clickCommand, false);
    }
    if ((dirtyFlags & 0x7L) != 0L) {
      this.nameShadow.setVisibility(nameShadowVisibility);
      TextViewBindingAdapter.setText(this.twoNameText, twoName);
      this.avatarShadow.setVisibility(avatarShadowVisibility);
      ImageUrlBindingAdapter.setImgUrl(this.avatarImage, iconUrl, 0);
      TextViewBindingAdapter.setText(this.usernameText, username);
      TextViewBindingAdapter.setText(this.postNameText, postName);
    }
  }
}
