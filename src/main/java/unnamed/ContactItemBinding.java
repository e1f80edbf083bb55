/*
 * Binds one contact list row to a ContactItemState. It wires the row's click command, shows an
 * avatar as either a text badge from ImageUrlHelper.getTwoName or a loaded image, builds an
 * org-post line, and renders the username against the shared search keyword. Setters and
 * observable callbacks only OR bits into mDirtyFlags and request a rebind; executeBindings later
 * takes and clears those bits and refreshes just the views whose inputs changed. The user-info
 * observable and the parent ContactsViewModel's searchName observable are re-registered on every
 * pass under local ids 0 and 1, which onFieldChange maps back to bits 0x1 and 0x2.
 */
package unnamed;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.tallarex.szgt.BR;
import com.tallarex.szgt.model.UserInfoModel;
import com.tallarex.szgt.ui.main.contacts.ContactsViewModel;

public class ContactItemBinding extends ContactItemBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final LinearLayout layoutTop;
    private final android.widget.LinearLayout layoutItem;
    private final com.lihang.ShadowLayout shadowAvatar;
    private final android.widget.TextView textAvatar;
    private final com.lihang.ShadowLayout shadowImageAvatar;
    private final android.widget.ImageView imageAvatar;
    private final android.widget.TextView textSearch;
    private final android.widget.TextView textOrg;
    // bit 0: user info, bit 1: search keyword, bit 2: view model, bit 3: invalidate all
    private long mDirtyFlags = -1L;

    public ContactItemBinding(DataBindingComponent bindingComponent, View root) {
        // 8 is the number of mapped views, filling bindings[0] through bindings[7] in the order
        // the private constructor reads them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ContactItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observable slots, matching local ids 0 and 1 used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 2);
        this.layoutTop = ((LinearLayout) bindings[0]);
        this.layoutTop.setTag(null);
        this.layoutItem = ((LinearLayout) bindings[1]);
        this.layoutItem.setTag(null);
        this.shadowAvatar = ((com.lihang.ShadowLayout) bindings[2]);
        this.shadowAvatar.setTag(null);
        this.textAvatar = ((TextView) bindings[3]);
        this.textAvatar.setTag(null);
        this.shadowImageAvatar = ((com.lihang.ShadowLayout) bindings[4]);
        this.shadowImageAvatar.setTag(null);
        this.imageAvatar = ((ImageView) bindings[5]);
        this.imageAvatar.setTag(null);
        this.textSearch = ((TextView) bindings[6]);
        this.textSearch.setTag(null);
        this.textOrg = ((TextView) bindings[7]);
        this.textOrg.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 with the invalidate-all bit, so the first executeBindings pass
        // binds every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x8 alone is enough for a full rebind because each mask tested in
            // executeBindings (0xc, 0xd, 0xf) includes it.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // A nonzero value means some bit was set after the last executeBindings cleared the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 2 is the id of the viewModel variable
        if (BR.viewModel == variableId) {
            setViewModel((ContactItemState) variable);
        }
        else {
            // Unknown ids return false so the caller can tell this layout has no such variable.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ContactItemState ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 0x4 is in masks 0xc, 0xd and 0xf, so a new state object rebinds the click
            // command, avatar, org line and search text.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the same lock the setters use, so a bit set while
        // binding runs survives and triggers another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelEntityOrgNamePostName = null;
        String entityAvatar = null;
        String viewModelEntityOrgName = null;
        String viewModelEntityPostName = null;
        String viewModelEntityUsername = null;
        UserInfoModel entity = null;
        Command viewModelClickCommand = null;
        boolean textUtilsIsEmptyEntityAvatar = false;
        int textUtilsIsEmptyEntityAvatarViewVISIBLEViewGONE = 0;
        int textUtilsIsEmptyEntityAvatarViewGONEViewVISIBLE = 0;
        ObservableField<String> viewModelViewModelKeyword = null;
        String viewModelViewModelKeywordGet = null;
        ContactItemState viewModel = this.viewModel;
        ObservableField<UserInfoModel> viewModelEntity = null;
        String stringBuilderViewModelEntityOrgName = null;
        String twoName = null;
        String imageAvatarUrl = null;
        ContactsViewModel viewModelViewModel = null;

        // 0xf is true for any of the four bits; every value below is derived inside this block.
        if ((dirtyFlags & 0xfL) != 0) {
                if (viewModel != null) {
                    // read viewModel.entity
                    viewModelEntity = viewModel.userInfo;
                    // read viewModel.<get>viewModel()
                    viewModelViewModel = viewModel.getViewModel();
                }
                // Registration is redone on each pass so the listener follows whatever observable
                // the current state object holds, including none when the state is null.
                updateRegistration(0, viewModelEntity);
                if (viewModelViewModel != null) {
                    // read viewModel.<get>viewModel().viewModelKeyword
                    viewModelViewModelKeyword = viewModelViewModel.searchName;
                }
                updateRegistration(1, viewModelViewModelKeyword);

                if (viewModelEntity != null) {
                    // read viewModel.entity.get()
                    entity = viewModelEntity.get();
                }
                if (viewModelViewModelKeyword != null) {
                    // read viewModel.<get>viewModel().viewModelKeyword.get()
                    viewModelViewModelKeywordGet = viewModelViewModelKeyword.get();
                }
                if (entity != null) {
                    // read viewModel.entity.get().username
                    viewModelEntityUsername = entity.getUsername();
                }
                // 0xd covers user info, view model and invalidate all but not the keyword; for
                // example a keyword-only change (0x2) gives 0x2 & 0xd = 0, so avatar and org work
                // is skipped while 0x2 & 0xf still refreshes the search text.
                if ((dirtyFlags & 0xdL) != 0) {
                    // read ImageUrlHelper.getTwoName(viewModelEntityUsername)
                    twoName = ImageUrlHelper.getTwoName(viewModelEntityUsername);

                    if (entity != null) {
                        // read viewModel.entity.get().avatar
                        entityAvatar = entity.getAvatar();
                        // read viewModel.entity.get().orgName
                        viewModelEntityOrgName = entity.getOrgName();
                        // read viewModel.entity.get().postName
                        viewModelEntityPostName = entity.getPostName();
                    }
                    // read ImageUrlHelper.getIconUrl(viewModel.entity.get().avatar)
                    imageAvatarUrl = ImageUrlHelper.getIconUrl(entityAvatar);
                    // read TextUtils.isEmpty(viewModel.entity.get().avatar)
                    textUtilsIsEmptyEntityAvatar = TextUtils.isEmpty(entityAvatar);
                    // read viewModel.entity.get().orgName + "-"
                    stringBuilderViewModelEntityOrgName = viewModelEntityOrgName + "-";
                    if((dirtyFlags & 0xdL) != 0) {
                        if(textUtilsIsEmptyEntityAvatar) {
                                dirtyFlags |= 0x20L;
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                                dirtyFlags |= 0x40L;
                        }
                    }
                    // read TextUtils.isEmpty(viewModel.entity.get().avatar) ? View.VISIBLE : View.GONE
                    textUtilsIsEmptyEntityAvatarViewVISIBLEViewGONE = ((textUtilsIsEmptyEntityAvatar) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read TextUtils.isEmpty(viewModel.entity.get().avatar) ? View.GONE : View.VISIBLE
                    textUtilsIsEmptyEntityAvatarViewGONEViewVISIBLE = ((textUtilsIsEmptyEntityAvatar) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read (viewModel.entity.get().orgName + "-") + (viewModel.entity.get().postName)
                    viewModelEntityOrgNamePostName = stringBuilderViewModelEntityOrgName + viewModelEntityPostName;
                }
                // 0xc is only view model or invalidate all: the click command is read straight off
                // the state object rather than from an observable, so user-info or keyword changes
                // never touch it.
                if ((dirtyFlags & 0xcL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.clickCommand
                        viewModelClickCommand = viewModel.clickCommand;
                    }
                }
            }

        if ((dirtyFlags & 0xcL) != 0) {
            ClickBindingAdapter.onClickCommand(this.layoutItem, viewModelClickCommand, false);
        }
        // Values used here were computed under the same 0xd test, so they are never the null
        // defaults when this block runs with real data.
        if ((dirtyFlags & 0xdL) != 0) {
            // The two visibilities are opposite, so exactly one shadow shows: shadowAvatar when
            // the avatar is empty, shadowImageAvatar otherwise.
            this.shadowAvatar.setVisibility(textUtilsIsEmptyEntityAvatarViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.textAvatar, twoName);
            this.shadowImageAvatar.setVisibility(textUtilsIsEmptyEntityAvatarViewGONEViewVISIBLE);
            ImageUrlBindingAdapter.setImgUrl(this.imageAvatar, imageAvatarUrl, 0);
            // For orgName "Sales" and postName "Lead" this shows "Sales-Lead"; a null part appears
            // as "null" by Java string concatenation.
            TextViewBindingAdapter.setText(this.textOrg, viewModelEntityOrgNamePostName);
        }
        if ((dirtyFlags & 0xfL) != 0) {
            // Mask 0xf because this view depends on both observables: the username from user info
            // and the keyword from the parent view model.
            ImageUrlBindingAdapter.setSearchContent(this.textSearch, viewModelEntityUsername, viewModelViewModelKeywordGet);
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 is the user-info field, 1 the
        // keyword field.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEntity((androidx.databinding.ObservableField<com.tallarex.szgt.model.UserInfoModel>) object, fieldId);
            case 1 :
                return onChangeViewModelViewModelKeyword((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEntity(androidx.databinding.ObservableField<com.tallarex.szgt.model.UserInfoModel> ViewModelEntity, int fieldId) {
        // Only BR._all, which ObservableField reports when its value is set, marks the row dirty;
        // any other id returns false and causes no rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelViewModelKeyword(androidx.databinding.ObservableField<java.lang.String> ViewModelViewModelKeyword, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
}
