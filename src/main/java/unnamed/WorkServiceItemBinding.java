/*
 * Data binding for a work-service row. It shows the service icon and short name and, depending on
 * the model's enabled flag, either an add or a remove button, both wired to the view model's
 * clickCommand. Setting the view model or replacing its entity field sets bits in mDirtyFlags and
 * requests a rebind. executeBindings then consumes those bits to update the views they cover.
 */
package unnamed;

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
import com.tallarex.szgt.model.WorkServiceModel;

public class WorkServiceItemBinding extends ItemCustomworkAllBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = null;

  private final LinearLayout rootLayout;

  private final ImageView iconImage;

  private final TextView nameText;

  private final ShadowLayout addLayout;

  private final ShadowLayout removeLayout;

  /**
   * Same bit layout as the user row: 0x1 means the entity changed, 0x2 the view model was set and
   * 0x4 invalidateAll ran; the value stays -1 until the constructor's invalidateAll stores 4.
   */
  private long mDirtyFlags = -1L;

  public WorkServiceItemBinding(DataBindingComponent bindingComponent, View root) {
    // mapBindings gathers the five views that the private constructor reads by index 0 to 4.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private WorkServiceItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1);
    this.rootLayout = (LinearLayout)bindings[0];
    this.rootLayout.setTag(null);
    this.iconImage = (ImageView)bindings[1];
    this.iconImage.setTag(null);
    this.nameText = (TextView)bindings[2];
    this.nameText.setTag(null);
    this.addLayout = (ShadowLayout)bindings[3];
    this.addLayout.setTag(null);
    this.removeLayout = (ShadowLayout)bindings[4];
    this.removeLayout.setTag(null);
    setRootTag(root);
    // Flag 4 lies in both the 0x7 and 0x6 masks, so the first pass binds the icon, name,
    // visibilities and both click handlers.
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
    if (localFieldId != 0)
      return false; 
    // Only the entity field is registered, under slot 0.
    return onChangeViewModelEntity((ObservableField<WorkServiceModel>)object, fieldId);
  }

  private boolean onChangeViewModelEntity(ObservableField<WorkServiceModel> ViewModelEntity, int fieldId) {
    // A set() on the entity field notifies with BR._all, which marks bit 0x1 for the next pass.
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
    if (BR.viewModel == variableId) {
      setViewModel((CustomWorkServiceViewModel)variable);
    } else {
      variableSet = false;
    } 
    return variableSet;
  }

  @Override
  public void setViewModel(CustomWorkServiceViewModel ViewModel) {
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
      // Reading and zeroing the flags together under the lock leaves any change that arrives
      // mid-pass for the next rebind.
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    CustomWorkServiceViewModel viewModel = this.viewModel;
    String iconUrl = null;
    long viewModelFlags = dirtyFlags & 0x7L;
    String simpleName;
    int removeLayoutVisibility;
    Command clickCommand;
    int addLayoutVisibility;
    if (viewModelFlags != 0L) {
      ObservableField<WorkServiceModel> entity;
      if (viewModel != null) {
        entity = viewModel.entity;
      } else {
        entity = null;
      }
      // Binds the listener to this view model's entity, or removes it when there is no view model.
      updateRegistration(0, entity);
      WorkServiceModel model;
      if (entity != null) {
        model = entity.get();
      } else {
        model = null;
      }
      boolean enabled;
      String modelIconUrl;
      if (model != null) {
        simpleName = model.getSimpleName();
        enabled = model.isEnabled();
        modelIconUrl = model.getIconUrl();
      } else {
        modelIconUrl = null;
        simpleName = null;
        enabled = false;
      }
      if (viewModelFlags != 0L) {
        // mark which visibility branch is bound
        if (enabled) {
          dirtyFlags |= 0x10L | 0x40L;
        } else {
          dirtyFlags |= 0x8L | 0x20L;
        }
      }
      // Enabled hides addLayout and shows removeLayout. A null model counts as not enabled.
      addLayoutVisibility = enabled ? View.GONE : View.VISIBLE;
      removeLayoutVisibility = enabled ? View.VISIBLE : View.GONE;
      // With a null model, null is passed to ImageUrlHelper.
      iconUrl = ImageUrlHelper.getIconUrl(modelIconUrl);
      // The command is read only when bit 0x2 or 0x4 is set; an entity change alone leaves it
      // null, and the click block below is then skipped as well.
      clickCommand = (dirtyFlags & 0x6L) != 0L && viewModel != null ? viewModel.clickCommand : null;
    } else {
      clickCommand = null;
      simpleName = null;
      addLayoutVisibility = 0;
      removeLayoutVisibility = 0;
    }
    // Example: replacing the entity gives flags 0x1, which passes this mask, so the icon, name and
    // both visibilities refresh.
    if ((dirtyFlags & 0x7L) != 0L) {
      ImageUrlBindingAdapter.setImgUrl(this.iconImage, iconUrl, 0);
      TextViewBindingAdapter.setText(this.nameText, simpleName);
      this.addLayout.setVisibility(addLayoutVisibility);
      this.removeLayout.setVisibility(removeLayoutVisibility);
    }
    // Both buttons get the same command, so a tap on either runs one action.
    if ((dirtyFlags & 0x6L) != 0L) {
      ClickBindingAdapter.onClickCommand(this.addLayout, clickCommand, false);
      ClickBindingAdapter.onClickCommand(this.removeLayout, clickCommand, false);
    }
  }
}
