package unnamed;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lihang.ShadowLayout;
import com.tallarex.szgt.BR;
import com.tallarex.szgt.R;
import com.tallarex.szgt.model.UserInfoModel;
import com.tallarex.szgt.ui.contacts.userinfo.UserInfoViewModel;

/**
 * Binds a UserInfoViewModel to the user profile views. Dirty bits: 1 means the userInfo field
 * changed, 2 means a new view model, 4 means everything was invalidated.
 */
public class UserInfoBindingImpl extends UserInfoBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIndexById;
    private long dirtyFlags;
    private final TextView mboundView1;
    private final TextView mboundView10;
    private final TextView mboundView11;
    private final TextView mboundView2;
    private final TextView mboundView3;
    private final ShadowLayout mboundView5;
    private final TextView mboundView6;
    private final ShadowLayout mboundView7;
    private final ImageView mboundView8;
    private final TextView mboundView9;
    private final TextView departNameView;
    private final FrameLayout rootLayout;
    private final ImageView saveBtnUserinfo;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIndexById = sparseIntArray;
        // These two ids take slots 13 and 14, which the constructor hands to the base class; 15 in
        // mapBindings is the array size covering indices 0 to 14.
        sparseIntArray.put(R.id.titleText, 13);
        sparseIntArray.put(R.id.shadowLayout, 14);
    }

    public UserInfoBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 15, includes, viewIndexById));
    }

    private UserInfoBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, 1, (ShadowLayout) objArr[14], (TextView) objArr[13]);
        // Marks everything dirty; invalidateAll below then narrows this to bit 4, which still
        // matches every mask in executeBindings.
        this.dirtyFlags = -1L;
        FrameLayout frameLayout = (FrameLayout) objArr[0];
        this.rootLayout = frameLayout;
        // The tags were only needed for mapBindings to locate the views, so they are cleared once
        // the views are stored.
        frameLayout.setTag(null);
        ImageView imageView = (ImageView) objArr[1];
        this.saveBtnUserinfo = imageView;
        imageView.setTag(null);
        TextView textView = (TextView) objArr[10];
        this.mboundView1 = textView;
        textView.setTag(null);
        TextView textView2 = (TextView) objArr[11];
        this.mboundView10 = textView2;
        textView2.setTag(null);
        TextView textView3 = (TextView) objArr[12];
        this.mboundView11 = textView3;
        textView3.setTag(null);
        TextView textView4 = (TextView) objArr[2];
        this.mboundView2 = textView4;
        textView4.setTag(null);
        TextView textView5 = (TextView) objArr[3];
        this.mboundView3 = textView5;
        textView5.setTag(null);
        ShadowLayout shadowLayout = (ShadowLayout) objArr[4];
        this.mboundView5 = shadowLayout;
        shadowLayout.setTag(null);
        TextView textView6 = (TextView) objArr[5];
        this.mboundView6 = textView6;
        textView6.setTag(null);
        ShadowLayout shadowLayout2 = (ShadowLayout) objArr[6];
        this.mboundView7 = shadowLayout2;
        shadowLayout2.setTag(null);
        ImageView imageView2 = (ImageView) objArr[7];
        this.mboundView8 = imageView2;
        imageView2.setTag(null);
        TextView textView7 = (TextView) objArr[8];
        this.mboundView9 = textView7;
        textView7.setTag(null);
        TextView textView8 = (TextView) objArr[9];
        this.departNameView = textView8;
        textView8.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 alone: 4 & 6 and 4 & 7 are both non-zero, so the next pass rebinds the click
            // command and every text.
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is registered, by updateRegistration in executeBindings.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeViewModelUserInfo((ObservableField) object, fieldId);
    }

    private boolean onChangeViewModelUserInfo(ObservableField<UserInfoModel> observableField, int fieldId) {
        // Only field id 0 marks the binding dirty; any other id is ignored.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 2, the same id passed to notifyPropertyChanged below, is accepted;
        // others return false so other handlers can take them.
        if (2 != variableId) {
            return false;
        }
        setViewModel((UserInfoViewModel) variable);
        return true;
    }

    @Override
    public void setViewModel(UserInfoViewModel userInfoViewModel) {
        // Stored before the dirty bit is set, so the rebind it requests reads the new view model.
        this.userInfoViewModel = userInfoViewModel;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long flags;
        int avatarImageVisibility;
        int emptyAvatarVisibility;
        String userInfo_username = null;
        String userInfo_cellphone;
        String userInfo_postName;
        String userInfo_orgName;
        String userInfo_departName;
        String iconUrl;
        String twoName;
        boolean avatarEmpty;
        synchronized (this) {
            // Taking and clearing the bits under the lock means changes made during this pass set
            // bits for the next one.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Command bindingCommand = null;
        UserInfoViewModel userInfoViewModel = this.userInfoViewModel;
        long maskedFlags = flags & 7;
        if (maskedFlags != 0) {
            // The click command is only reread when bit 2 or 4 is set; a bare userInfo change
            // (flags 1, and 1 & 6 = 0) keeps the current handler.
            if ((flags & 6) != 0 && userInfoViewModel != null) {
                bindingCommand = userInfoViewModel.finishCommand;
            }
            ObservableField<UserInfoModel> observableField = userInfoViewModel != null ? userInfoViewModel.userInfo : null;
            // Re-registers slot 0 on the current field; a new view model moves the listener to its
            // field.
            updateRegistration(0, observableField);
            UserInfoModel userInfoModel = observableField != null ? observableField.get() : null;
            String userInfo_avatar;
            // A null model leaves every text null and the avatar empty, so the name badge is
            // shown.
            if (userInfoModel != null) {
                userInfo_username = userInfoModel.getUsername();
                userInfo_orgName = userInfoModel.getOrgName();
                userInfo_postName = userInfoModel.getPostName();
                userInfo_avatar = userInfoModel.getAvatar();
                userInfo_cellphone = userInfoModel.getCellphone();
                userInfo_departName = userInfoModel.getDepartName();
            } else {
                userInfo_departName = null;
                userInfo_orgName = null;
                userInfo_postName = null;
                userInfo_avatar = null;
                userInfo_cellphone = null;
            }
            twoName = ImageUrlHelper.getTwoName(userInfo_username);
            iconUrl = ImageUrlHelper.getIconUrl(userInfo_avatar);
            avatarEmpty = TextUtils.isEmpty(userInfo_avatar);
            if (maskedFlags != 0) {
                flags = avatarEmpty ? flags | 16 | 64 : flags | 8 | 32;
            }
            // Without an avatar the name badge is shown instead of the image
            if (avatarEmpty) {
                // 0 is View.VISIBLE and 8 is View.GONE.
                emptyAvatarVisibility = View.VISIBLE;
            } else {
                emptyAvatarVisibility = View.GONE;
            }
            if (avatarEmpty) {
                avatarImageVisibility = View.GONE;
            } else {
                avatarImageVisibility = View.VISIBLE;
            }
        } else {
            userInfo_cellphone = null;
            twoName = null;
            iconUrl = null;
            userInfo_postName = null;
            userInfo_orgName = null;
            userInfo_departName = null;
            emptyAvatarVisibility = 0;
            avatarImageVisibility = 0;
        }
        if ((flags & 6) != 0) {
            // With a null view model the command passed here is null.
            ClickBindingAdapter.onClickCommand(this.saveBtnUserinfo, bindingCommand, false);
        }
        // Runs for any of bits 1, 2 or 4, so texts and visibilities always stay in step with the
        // current model.
        if ((flags & 7) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, userInfo_username);
            TextViewBindingAdapter.setText(this.mboundView10, userInfo_postName);
            TextViewBindingAdapter.setText(this.mboundView11, userInfo_cellphone);
            TextViewBindingAdapter.setText(this.mboundView2, userInfo_username);
            TextViewBindingAdapter.setText(this.mboundView3, userInfo_postName);
            this.mboundView5.setVisibility(emptyAvatarVisibility);
            TextViewBindingAdapter.setText(this.mboundView6, twoName);
            this.mboundView7.setVisibility(avatarImageVisibility);
            ImageUrlBindingAdapter.setImgUrl(this.mboundView8, iconUrl, 0);
            TextViewBindingAdapter.setText(this.mboundView9, userInfo_orgName);
            TextViewBindingAdapter.setText(this.departNameView, userInfo_departName);
        }
    }
}
