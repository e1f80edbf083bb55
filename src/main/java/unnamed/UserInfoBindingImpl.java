/*
 * Binds a user profile screen to its view model, with dirtyFlags recording what changed: bit 1 for
 * the observed userInfo field, bit 2 for a new view model and bit 4 for a full invalidation.
 * setViewModel, field-change callbacks and invalidateAll set these bits and request a rebind.
 * executeBindings then takes and clears the bits, re-registers the userInfo observer, and writes
 * texts, avatar visibility, the avatar image and the back button's click command. Every access to
 * dirtyFlags locks on this.
 */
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

public class UserInfoBindingImpl extends UserInfoBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps the ids of the two views without bindings to slots 13 and 14 of the array that
     * mapBindings builds.
     */
    private static final SparseIntArray viewIndexById;
    private long dirtyFlags;
    private final TextView usernameRowText;
    private final TextView postNameRowText;
    private final TextView cellphoneRowText;
    private final TextView usernameText;
    private final TextView postNameText;
    private final ShadowLayout emptyAvatarLayout;
    private final TextView twoNameText;
    private final ShadowLayout avatarLayout;
    private final ImageView avatarImage;
    private final TextView orgNameRowText;
    private final TextView departNameView;
    private final FrameLayout rootLayout;
    private final ImageView backImage;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIndexById = sparseIntArray;
        sparseIntArray.put(R.id.titleText, 13);
        sparseIntArray.put(R.id.shadowLayout, 14);
    }

    public UserInfoBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // mapBindings fills a 15-slot array: slots 0 to 12 come from binding tags, and 13 and 14
        // come from viewIndexById.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 15, includes, viewIndexById));
    }

    private UserInfoBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // The shadow layout and title text, found by id, go to the parent class; the single local
        // field slot is for the observed userInfo.
        super(dataBindingComponent, view, 1, (ShadowLayout) bindings[14], (TextView) bindings[13]);
        // Every bit is set first; invalidateAll below narrows this to 4, the full-refresh bit.
        this.dirtyFlags = -1L;
        this.rootLayout = (FrameLayout) bindings[0];
        // Each tag that mapBindings used to find a view is cleared once the view reference is
        // stored.
        this.rootLayout.setTag(null);
        this.backImage = (ImageView) bindings[1];
        this.backImage.setTag(null);
        this.usernameRowText = (TextView) bindings[10];
        this.usernameRowText.setTag(null);
        this.postNameRowText = (TextView) bindings[11];
        this.postNameRowText.setTag(null);
        this.cellphoneRowText = (TextView) bindings[12];
        this.cellphoneRowText.setTag(null);
        this.usernameText = (TextView) bindings[2];
        this.usernameText.setTag(null);
        this.postNameText = (TextView) bindings[3];
        this.postNameText.setTag(null);
        this.emptyAvatarLayout = (ShadowLayout) bindings[4];
        this.emptyAvatarLayout.setTag(null);
        this.twoNameText = (TextView) bindings[5];
        this.twoNameText.setTag(null);
        this.avatarLayout = (ShadowLayout) bindings[6];
        this.avatarLayout.setTag(null);
        this.avatarImage = (ImageView) bindings[7];
        this.avatarImage.setTag(null);
        this.orgNameRowText = (TextView) bindings[8];
        this.orgNameRowText.setTag(null);
        this.departNameView = (TextView) bindings[9];
        this.departNameView.setTag(null);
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
            // Replaces the flags rather than ORing them: bit 4 alone is inside both the 6 and 7
            // masks, so the next pass rebinds everything.
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is observed, which is the userInfo field registered in
        // executeBindings.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeViewModelUserInfo((ObservableField) object, fieldId);
    }

    private boolean onChangeViewModelUserInfo(ObservableField<UserInfoModel> observableField, int fieldId) {
        // Only fieldId 0 marks the change; any other id returns false.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 1 refreshes the texts and the avatar but is outside mask 6, so the back button's
            // command is left alone.
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 2 is handled, and it goes to setViewModel; any other id returns false,
        // which tells the caller the variable was not set.
        if (2 != variableId) {
            return false;
        }
        setViewModel((UserInfoViewModel) variable);
        return true;
    }

    @Override
    public void setViewModel(UserInfoViewModel userInfoViewModel) {
        this.userInfoViewModel = userInfoViewModel;
        synchronized (this) {
            // Bit 2 is inside both masks 6 and 7, so a new view model rebinds the command and
            // every text.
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
            flags = this.dirtyFlags;
            // Flags are copied and cleared under the lock, so a change that arrives during the
            // pass sets new bits for another pass instead of being lost.
            this.dirtyFlags = 0L;
        }
        Command bindingCommand = null;
        UserInfoViewModel userInfoViewModel = this.userInfoViewModel;
        long maskedFlags = flags & 7;
        if (maskedFlags != 0) {
            // With a null view model the command stays null, and that null is what the back button
            // receives below.
            if ((flags & 6) != 0 && userInfoViewModel != null) {
                bindingCommand = userInfoViewModel.finishCommand;
            }
            ObservableField<UserInfoModel> observableField = userInfoViewModel != null ? userInfoViewModel.userInfo : null;
            // Registering on every pass moves the observer to the current view model's field; a
            // null field leaves slot 0 without an observer.
            updateRegistration(0, observableField);
            UserInfoModel userInfoModel = observableField != null ? observableField.get() : null;
            String userInfo_avatar;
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
            // TextUtils.isEmpty treats null and "" the same, so both count as having no avatar.
            avatarEmpty = TextUtils.isEmpty(userInfo_avatar);
            if (maskedFlags != 0) {
                flags = avatarEmpty ? flags | 16 | 64 : flags | 8 | 32;
            }
            // Without an avatar the name badge is shown instead of the image
            if (avatarEmpty) {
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
            // These defaults are never applied, because the view writes below are gated by the
            // same mask 7 that skipped this branch.
            userInfo_cellphone = null;
            twoName = null;
            iconUrl = null;
            userInfo_postName = null;
            userInfo_orgName = null;
            userInfo_departName = null;
            emptyAvatarVisibility = 0;
            avatarImageVisibility = 0;
        }
        // Example: flags 1 (only userInfo changed) gives 1 & 6 = 0, so the click command is not
        // rebound, while 1 & 7 = 1 still refreshes the views.
        if ((flags & 6) != 0) {
            ClickBindingAdapter.onClickCommand(this.backImage, bindingCommand, false);
        }
        if ((flags & 7) != 0) {
            TextViewBindingAdapter.setText(this.usernameRowText, userInfo_username);
            TextViewBindingAdapter.setText(this.postNameRowText, userInfo_postName);
            TextViewBindingAdapter.setText(this.cellphoneRowText, userInfo_cellphone);
            TextViewBindingAdapter.setText(this.usernameText, userInfo_username);
            TextViewBindingAdapter.setText(this.postNameText, userInfo_postName);
            // Exactly one of the two avatar containers is shown: an empty avatar string shows the
            // name badge and hides the image layout.
            this.emptyAvatarLayout.setVisibility(emptyAvatarVisibility);
            TextViewBindingAdapter.setText(this.twoNameText, twoName);
            this.avatarLayout.setVisibility(avatarImageVisibility);
            ImageUrlBindingAdapter.setImgUrl(this.avatarImage, iconUrl, 0);
            TextViewBindingAdapter.setText(this.orgNameRowText, userInfo_orgName);
            TextViewBindingAdapter.setText(this.departNameView, userInfo_departName);
        }
    }
}
