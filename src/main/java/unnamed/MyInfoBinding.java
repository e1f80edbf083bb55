/*
 * Fills a profile screen from a MyInfoViewModel. Its observable userInfo supplies the
 * organisation, department, name, post and phone texts, plus either the avatar image or the
 * two-name placeholder. Its two commands handle clicks on the back image and the avatar row. The
 * constructor maps twelve tagged views and calls invalidateAll. After that, setViewModel and
 * changes to userInfo only set bits in mDirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits under the lock and pushes fresh values into the views. Bit 0x1 means
 * userInfo changed, 0x2 means a new view model, and 0x4 means a full refresh.
 */
package unnamed;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import com.tallarex.szgt.BR;

public class MyInfoBinding extends MyInfoBindingBase {

    /**
     * Both are null, so mapBindings finds views only by their binding tags, with no included
     * layouts and no id-only views.
     */
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final android.widget.FrameLayout rootLayout;
    private final android.widget.ImageView backImage;
    private final android.widget.TextView orgNameText;
    private final android.widget.TextView departNameText;
    private final com.lihang.ShadowLayout avatarRow;
    private final com.lihang.ShadowLayout twoNameLayout;
    private final android.widget.TextView twoNameText;
    private final com.lihang.ShadowLayout iconLayout;
    private final android.widget.ImageView iconImage;
    private final android.widget.TextView nameText;
    private final android.widget.TextView postText;
    private final android.widget.TextView phoneText;

    public MyInfoBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings returns an array of 12 views indexed by binding tag, which the private
        // constructor then casts into the fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private MyInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed fields: slot 0, which executeBindings registers to
        // viewModel.userInfo.
        super(bindingComponent, root, 1
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        // Each view's binding tag is cleared once the view has been picked up.
        this.rootLayout.setTag(null);
        this.backImage = (android.widget.ImageView) bindings[1];
        this.backImage.setTag(null);
        // Array indices follow the tag numbers, not field order: orgNameText is 10 and
        // departNameText is 11, after phoneText at 9, so each cast must match the tag the layout
        // gives that view.
        this.orgNameText = (android.widget.TextView) bindings[10];
        this.orgNameText.setTag(null);
        this.departNameText = (android.widget.TextView) bindings[11];
        this.departNameText.setTag(null);
        this.avatarRow = (com.lihang.ShadowLayout) bindings[2];
        this.avatarRow.setTag(null);
        this.twoNameLayout = (com.lihang.ShadowLayout) bindings[3];
        this.twoNameLayout.setTag(null);
        this.twoNameText = (android.widget.TextView) bindings[4];
        this.twoNameText.setTag(null);
        this.iconLayout = (com.lihang.ShadowLayout) bindings[5];
        this.iconLayout.setTag(null);
        this.iconImage = (android.widget.ImageView) bindings[6];
        this.iconImage.setTag(null);
        this.nameText = (android.widget.TextView) bindings[7];
        this.nameText.setTag(null);
        this.postText = (android.widget.TextView) bindings[8];
        this.postText.setTag(null);
        this.phoneText = (android.widget.TextView) bindings[9];
        this.phoneText.setTag(null);
        // setRootTag links the root view to this binding. invalidateAll then schedules the first
        // full bind, so the views get values even before setViewModel is called. With a null view
        // model, every text is null and the two-name placeholder shows.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigning rather than OR-ing replaces whatever bits were set, including the all-ones
        // starting value of mDirtyFlags, with the single full-refresh bit 0x4. Because 0x4 falls
        // inside both the 0x6 and 0x7 masks of executeBindings, every view is rewritten.
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether from invalidateAll, setViewModel or a userInfo change, counts
            // as pending until executeBindings zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only BR.viewModel is accepted; any other id returns false and leaves the binding
        // untouched. An object of another type under that id fails the cast.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.tallarex.szgt.ui.mine.myinfo.MyInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(com.tallarex.szgt.ui.mine.myinfo.MyInfoViewModel ViewModel) {
        // The field is stored before the bit is set, so the rebind that follows reads the new
        // model. Bit 0x2 rebinds the click commands as well as every userInfo view.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field, so a change reported for any other slot is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUserInfo((ObservableField<com.tallarex.szgt.model.UserInfoModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelUserInfo(ObservableField<com.tallarex.szgt.model.UserInfoModel> ViewModelUserInfo, int fieldId) {
        // ObservableField reports set() with BR._all, and only that id marks bit 0x1. Bit 0x1
        // falls in the 0x7 mask, so the userInfo views refresh, but not in the 0x6 mask, so the
        // click bindings do not. Returning true tells the base class to schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags in one locked step means a change that arrives during the
        // bind sets fresh bits. That change then gets its own rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelUserInfoGetUsername = null;
        java.lang.String viewModelUserInfoGetAvatar = null;
        java.lang.String viewModelUserInfoGetPostName = null;
        Command viewModelFinishCommand = null;
        Command viewModelAvatarCommand = null;
        int viewModelUserInfoAvatarIsEmptyViewVISIBLEViewGONE = 0;
        int viewModelUserInfoAvatarIsEmptyViewVISIBLEViewGONEViewGONEViewVISIBLE = 0;
        java.lang.String twoNameViewModelUserInfoGetUsername = null;
        com.tallarex.szgt.ui.mine.myinfo.MyInfoViewModel viewModel = this.viewModel;
        java.lang.String cellphoneHidePhoneViewModelUserInfoGetCellphone = null;
        java.lang.String iconUrlViewModelUserInfoGetAvatar = null;
        androidx.databinding.ObservableField<com.tallarex.szgt.model.UserInfoModel> viewModelUserInfo = null;
        com.tallarex.szgt.model.UserInfoModel viewModelUserInfo1 = null;
        java.lang.String viewModelUserInfoGetOrgName = null;
        java.lang.String viewModelUserInfoGetCellphone = null;
        java.lang.String viewModelUserInfoGetDepartName = null;
        boolean viewModelUserInfoAvatarIsEmpty = false;

        // Any of the three bits re-reads userInfo. For example, a userInfo change alone (0x1)
        // passes this test but fails the 0x6 test below, so the local command variables stay null
        // and the click listeners are left as they were.
        if ((dirtyFlags & 0x7L) != 0) {

                if ((dirtyFlags & 0x6L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.finishCommand
                        viewModelFinishCommand = viewModel.finishCommand;
                        // read viewModel.avatarCommand
                        viewModelAvatarCommand = viewModel.avatarCommand;
                    }
                }

                if (viewModel != null) {
                    // read viewModel.userInfo
                    viewModelUserInfo = viewModel.userInfo;
                }
                // Registering on every pass moves the slot-0 listener onto the current userInfo
                // field, or releases it when the view model or its field is null.
                updateRegistration(0, viewModelUserInfo);


                if (viewModelUserInfo != null) {
                    // read viewModel.userInfo.get()
                    viewModelUserInfo1 = viewModelUserInfo.get();
                }


                // With no user record, all six strings stay null. The texts are then cleared,
                // TextUtils.isEmpty(null) is true, and the two-name placeholder shows instead of
                // the icon.
                if (viewModelUserInfo1 != null) {
                    // read viewModel.userInfo.get().username
                    viewModelUserInfoGetUsername = viewModelUserInfo1.getUsername();
                    // read viewModel.userInfo.get().orgName
                    viewModelUserInfoGetOrgName = viewModelUserInfo1.getOrgName();
                    // read viewModel.userInfo.get().postName
                    viewModelUserInfoGetPostName = viewModelUserInfo1.getPostName();
                    // read viewModel.userInfo.get().avatar
                    viewModelUserInfoGetAvatar = viewModelUserInfo1.getAvatar();
                    // read viewModel.userInfo.get().cellphone
                    viewModelUserInfoGetCellphone = viewModelUserInfo1.getCellphone();
                    // read viewModel.userInfo.get().departName
                    viewModelUserInfoGetDepartName = viewModelUserInfo1.getDepartName();
                }


                // read ImageUrlHelper.getTwoName(viewModel.userInfo.get().username)
                twoNameViewModelUserInfoGetUsername = ImageUrlHelper.getTwoName(viewModelUserInfoGetUsername);
                // read ImageUrlHelper.getIconUrl(viewModel.userInfo.get().avatar)
                iconUrlViewModelUserInfoGetAvatar = ImageUrlHelper.getIconUrl(viewModelUserInfoGetAvatar);
                // read TextUtils.isEmpty(viewModel.userInfo.get().avatar)
                viewModelUserInfoAvatarIsEmpty = TextUtils.isEmpty(viewModelUserInfoGetAvatar);
                // read ImageUrlHelper.hidePhone(viewModel.userInfo.get().cellphone)
                cellphoneHidePhoneViewModelUserInfoGetCellphone = ImageUrlHelper.hidePhone(viewModelUserInfoGetCellphone);
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelUserInfoAvatarIsEmpty) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }


                // read TextUtils.isEmpty(viewModel.userInfo.get().avatar) ? View.VISIBLE : View.GONE
                viewModelUserInfoAvatarIsEmptyViewVISIBLEViewGONE = ((viewModelUserInfoAvatarIsEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read TextUtils.isEmpty(viewModel.userInfo.get().avatar) ? View.GONE : View.VISIBLE
                viewModelUserInfoAvatarIsEmptyViewVISIBLEViewGONEViewGONEViewVISIBLE = ((viewModelUserInfoAvatarIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Click bindings use the narrower 0x6 mask, so they change only with a new view model or a
        // full refresh.
        if ((dirtyFlags & 0x6L) != 0) {

            // A click on backImage runs finishCommand. A click on avatarRow runs
            // avatarCommand.
            ClickBindingAdapter.onClickCommand(this.backImage, viewModelFinishCommand, false);
            ClickBindingAdapter.onClickCommand(this.avatarRow, viewModelAvatarCommand, false);
        }
        // For example, avatar "" or null makes isEmpty true, giving VISIBLE for twoNameLayout and
        // GONE for iconLayout; avatar "a.png" gives the opposite pair.
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orgNameText, viewModelUserInfoGetOrgName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.departNameText, viewModelUserInfoGetDepartName);
            // With an empty avatar, twoNameLayout is VISIBLE and iconLayout is GONE; otherwise
            // the reverse.
            this.twoNameLayout.setVisibility(viewModelUserInfoAvatarIsEmptyViewVISIBLEViewGONE);
            // The placeholder text is the getTwoName result for the username, and it is set even
            // while twoNameLayout is hidden.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.twoNameText, twoNameViewModelUserInfoGetUsername);
            this.iconLayout.setVisibility(viewModelUserInfoAvatarIsEmptyViewVISIBLEViewGONEViewGONEViewVISIBLE);
            // iconImage is always given the getIconUrl result of the avatar, including a null
            // avatar, since only its parent iconLayout is hidden.
            ImageUrlBindingAdapter.setImgUrl(this.iconImage, iconUrlViewModelUserInfoGetAvatar, 0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, viewModelUserInfoGetUsername);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.postText, viewModelUserInfoGetPostName);
            // phoneText shows the result of hidePhone on the cellphone, not the raw cellphone
            // value.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneText, cellphoneHidePhoneViewModelUserInfoGetCellphone);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.userInfo
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): TextUtils.isEmpty(viewModel.userInfo.get().avatar) ? View.VISIBLE : View.GONE
        flag 4 (0x10L): TextUtils.isEmpty(viewModel.userInfo.get().avatar) ? View.GONE : View.VISIBLE
        flag 5 (0x20L): TextUtils.isEmpty(viewModel.userInfo.get().avatar) ? View.GONE : View.VISIBLE
        flag 6 (0x40L): TextUtils.isEmpty(viewModel.userInfo.get().avatar) ? View.VISIBLE : View.GONE
    flag mapping end*/
}
