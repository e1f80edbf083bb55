/*
 * Binds one list row to a WorkServiceViewModel: an icon loaded from a URL, a name text, and an
 * action view that runs the view model's click command. The view model's entity ObservableField is
 * registered in slot 0, so setting a new entity sets bit 1 and the next executeBindings refreshes
 * the icon and name. Replacing the view model (bit 2) or a full rebind (bit 4) also reapplies the
 * click command. Dirty bits are set and taken under the binding's lock, and executeBindings clears
 * them before it updates any view.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.tallarex.szgt.BR;
import com.tallarex.szgt.model.WorkServiceModel;

public class ItemCustomworkSelectBinding extends WorkServiceItemBaseBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No views are found by id alone; mapBindings finds all four views through their binding tags.
     */
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Starts with every bit set until the constructor's invalidateAll sets it to 4.
     */
    private long mDirtyFlags =-1L;
    private final FrameLayout rootLayout;
    private final ImageView imageView;
    private final TextView nameText;
    private final ImageView actionView;
    public ItemCustomworkSelectBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    /**
     * A notification on the entity field with property id 0 sets bit 1 and returns true, which
     * schedules a rebind. Other ids return false and schedule nothing.
     */
    private boolean onChangeViewModelEntity(ObservableField<WorkServiceModel> field1, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    this.mDirtyFlags |= 1L;
                }
                return true;
            }
        }
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelEntityIconUrl = null;
        WorkServiceViewModel viewModel = this.viewModel;
        java.lang.String viewModelEntityName = null;
        Command viewModelClickCommand = null;
        com.tallarex.szgt.model.WorkServiceModel viewModelEntity = null;
        androidx.databinding.ObservableField<com.tallarex.szgt.model.WorkServiceModel> viewModelEntity1 = null;

        // Mask 7 covers an entity change, a new view model or a full rebind. For example,
        // entity.set(model) gives flags 1: 1 & 7 is nonzero, so the name and icon update, but 1 &
        // 6 is zero, so the click command is left as it is.
        if ((dirtyFlags & 7L) != 0) {

                if ((dirtyFlags & 6L) != 0 && viewModel != null) {
                    // read viewModel.clickCommand
                    viewModelClickCommand = viewModel.clickCommand;
                }
                // The entity field is read again for any of the three bits, so the registration
                // below always follows the field the current view model holds.
                if (viewModel != null) {
                                // read viewModel.entity
                                viewModelEntity1 = viewModel.entity;
                    }


                // Moves slot 0 onto the current entity field; a null field releases the earlier
                // registration.
                updateRegistration(0, viewModelEntity1);


                if (viewModelEntity1 != null) {
                        // read viewModel.entity.get()
                        viewModelEntity = viewModelEntity1.get();
                }
                // With no entity, the name and icon URL stay null and are still written to the
                // views, clearing what an earlier row showed. ImageUrlHelper.getIconUrl then
                // receives null.
                if (viewModelEntity != null) {
                        viewModelEntityName = viewModelEntity.getSimpleName();
                        viewModelEntityIconUrl = viewModelEntity.getIconUrl();
                }


                    // read ImageUrlHelper.getIconUrl(viewModel.entity.get().iconUrl)
                    viewModelEntityIconUrl = ImageUrlHelper.getIconUrl(viewModelEntityIconUrl);
        }
        if ((dirtyFlags & 7L) != 0) {

            ImageUrlBindingAdapter.setImgUrl(this.imageView, viewModelEntityIconUrl, 0);
            TextViewBindingAdapter.setText(this.nameText, viewModelEntityName);
        }
        if ((dirtyFlags & 6L) != 0) {

            // With a null view model the command passed here is null.
            ClickBindingAdapter.onClickCommand(this.actionView, viewModelClickCommand, false);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, because 4 alone matches both masks in executeBindings.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEntity((ObservableField<WorkServiceModel>) object, fieldId);
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((WorkServiceViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
    @Override
    public void setViewModel(WorkServiceViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    private ItemCustomworkSelectBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, used by the entity field.
        super(bindingComponent, root, 1);
        this.rootLayout = (FrameLayout) bindings[0];
        // Each view's binding tag is cleared after mapping; setRootTag then ties the root view to
        // this binding.
        this.rootLayout.setTag(null);
        this.imageView = (ImageView) bindings[1];
        this.imageView.setTag(null);
        this.nameText = (TextView) bindings[2];
        this.nameText.setTag(null);
        this.actionView = (ImageView) bindings[3];
        this.actionView.setTag(null);
        setRootTag(root);
        // The first pass fills the icon, name and click command, since 4 matches both masks.
        invalidateAll();
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.entity
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
