/*
 * Binds one work-service list item to a WorkServiceViewModel: the entity's name goes to a text
 * view, its icon URL goes through ImageUrlHelper to an image view, and its enabled state picks
 * which of two shadow layouts is visible, both wired to the view model's click command. Setters
 * and change callbacks only OR bits into mDirtyFlags and request a rebind; executeBindings later
 * snapshots those bits and refreshes just the views they cover. Bit 0x1 marks a change of the
 * observed entity field, 0x2 a new view model and 0x4 a full invalidation.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.lihang.ShadowLayout;
import com.tallarex.szgt.BR;
import com.tallarex.szgt.model.WorkServiceModel;

public class WorkServiceItemBindingImpl extends WorkServiceItemBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout itemLayout;
    @NonNull
    private final ImageView iconView;
    @NonNull
    private final TextView nameView;
    @NonNull
    private final ShadowLayout firstShadowLayout;
    @NonNull
    private final ShadowLayout secondShadowLayout;
    // dirty flag
    private long mDirtyFlags = -1L;

    /**
     * mapBindings collects the layout's five views in binding order, which the private constructor
     * then reads by index 0 to 4.
     */
    public WorkServiceItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                      @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root,
                5/* numBindings */, sIncludes, sViewsWithIds));
    }
    private WorkServiceItemBindingImpl(DataBindingComponent bindingComponent, View root,
                                      Object[] bindings) {
        // The 1 reserves one observed local field slot, id 0, which executeBindings uses for
        // viewModel.entity.
        super(bindingComponent, root, 1
        );
        this.itemLayout = (LinearLayout) bindings[0];
        this.itemLayout.setTag(null);
        this.iconView = (ImageView) bindings[1];
        this.iconView.setTag(null);
        this.nameView = (TextView) bindings[2];
        this.nameView.setTag(null);
        this.firstShadowLayout = (ShadowLayout) bindings[3];
        this.firstShadowLayout.setTag(null);
        this.secondShadowLayout = (ShadowLayout) bindings[4];
        this.secondShadowLayout.setTag(null);
        setRootTag(root);
        // Starting with a full invalidation makes the first executeBindings fill every view, even
        // before a view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assigning instead of ORing is enough, because 0x4 lies inside both masks, 0x7
                // and 0x6, that executeBindings tests.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is known here; any other id returns false, and a value of
        // another type fails the cast.
        if (BR.viewModel == variableId) {
            setViewModel((WorkServiceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable WorkServiceViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x2 falls inside both masks, so a new view model refreshes the entity views and also
            // re-reads the click command.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            return onChangeViewModelEntity((androidx.databinding.ObservableField<com.tallarex.szgt.model.WorkServiceModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEntity(androidx.databinding.ObservableField<com.tallarex.szgt.model.WorkServiceModel> ViewModelEntity, int fieldId) {
        // BR._all arrives when the ObservableField's own value is replaced, for example by
        // entity.set(model); only then is bit 0x1 set and true returned.
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock lets changes that arrive while the views are
            // updated set fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelEntityIconUrl = null;
        java.lang.String viewModelEntitySimpleName = null;
        WorkServiceViewModel viewModel = this.viewModel;
        boolean viewModelEntityEnabled = false;
        int viewModelEntityEnabledViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<com.tallarex.szgt.model.WorkServiceModel> viewModelEntity = null;
        Command viewModelClickCommand = null;
        int viewModelEntityEnabledViewGONEViewVISIBLE = 0;
        com.tallarex.szgt.model.WorkServiceModel viewModelEntityGet = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.entity
                    viewModelEntity = viewModel.entity;
                }
                // Moves the slot-0 change listener to the current entity field, so replacing the
                // view model also stops observing the old one's entity.
                updateRegistration(0, viewModelEntity);


                if (viewModelEntity != null) {
                    // read viewModel.entity.get()
                    viewModelEntityGet = viewModelEntity.get();
                }


                // With a null view model, entity or model, the name and icon URL stay null and
                // enabled stays false.
                if (viewModelEntityGet != null) {
                    // read viewModel.entity.get().simpleName
                    viewModelEntitySimpleName = viewModelEntityGet.getSimpleName();
                    // read viewModel.entity.get().isEnabled()
                    viewModelEntityEnabled = viewModelEntityGet.isEnabled();
                    // read viewModel.entity.get().iconUrl
                    viewModelEntityIconUrl = viewModelEntityGet.getIconUrl();
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelEntityEnabled) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }


                // read !viewModel.entity.get().isEnabled()
                viewModelEntityEnabledViewGONEViewVISIBLE = viewModelEntityEnabled ? android.view.View.GONE : android.view.View.VISIBLE;
            // The two visibilities are opposites: enabled shows the second shadow layout and hides
            // the first, and disabled, including when no model is present, does the reverse.
            viewModelEntityEnabledViewVISIBLEViewGONE = viewModelEntityEnabled ? android.view.View.VISIBLE : android.view.View.GONE;

                // read ImageUrlHelper.getIconUrl(viewModel.entity.get().iconUrl)
                viewModelEntityIconUrl = ImageUrlHelper.getIconUrl(viewModelEntityIconUrl);
            // The click command is read only for bits 0x2 or 0x4; after an entity-only change the
            // local stays null, but it is then not applied either.
            if((dirtyFlags & 0x6L) != 0) {



                        if (viewModel != null) {
                            // read viewModel.clickCommand
                            viewModelClickCommand = viewModel.clickCommand;
                        }
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            ImageUrlBindingAdapter.setImgUrl(this.iconView, viewModelEntityIconUrl, 0);
            TextViewBindingAdapter.setText(this.nameView, viewModelEntitySimpleName);
            this.firstShadowLayout.setVisibility(viewModelEntityEnabledViewGONEViewVISIBLE);
            this.secondShadowLayout.setVisibility(viewModelEntityEnabledViewVISIBLEViewGONE);
        }
        // Example: after entity.set(model) alone the flags are 0x1; 0x1 & 0x6 is 0, so the click
        // handlers bound earlier are kept and not set again.
        if ((dirtyFlags & 0x6L) != 0) {
            ClickBindingAdapter.onClickCommand(this.firstShadowLayout, viewModelClickCommand, false);
            ClickBindingAdapter.onClickCommand(this.secondShadowLayout, viewModelClickCommand, false);
        }
    }
}
