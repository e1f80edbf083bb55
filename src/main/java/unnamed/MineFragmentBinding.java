/*
 * Binds the mine screen's views to a MineViewModel through Android data binding. The constructor
 * locates the views from thirteen binding slots, clears their binding tags and schedules a full
 * bind. setViewModel and changes to the view model's userInfo field set bits in dirtyFlags and
 * request a rebind. executeBindings then snapshots and clears those bits, reads the user info and
 * commands, and applies only the groups of views whose bits are set. dirtyFlags is read and
 * changed under the binding's own lock once construction has begun.
 */
package unnamed;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.lihang.ShadowLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tallarex.szgt.BR;
import com.tallarex.szgt.R;
import com.tallarex.szgt.model.UserInfoModel;
import com.tallarex.szgt.ui.main.mine.MineViewModel;
import com.tallarex.szgt.view.SmartHeaderHome;

public class MineFragmentBinding extends FragmentMineBinding {

    /**
     * There are no included layouts, so mapBindings only resolves views of this layout itself.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Holds views that carry an id but no binding tag, each mapped to the binding slot mapBindings
     * should place it in.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The smart header goes to slot 12, the last of the 13 slots requested in the constructor.
        sViewsWithIds.put(R.id.smartHeader, 12);
    }

    @NonNull
    private final ShadowLayout avatarShadow;
    @NonNull
    private final TextView departText;
    @NonNull
    private final TextView orgNameText;
    @NonNull
    private final TextView twoNameText;
    @NonNull
    private final TextView usernameText;
    @NonNull
    private final LinearLayout commandLayoutOne;
    @NonNull
    private final LinearLayout commandLayoutTwo;
    @NonNull
    private final LinearLayout commandLayoutFour;
    @NonNull
    private final LinearLayout commandLayoutThree;
    @NonNull
    private final ShadowLayout userShadow;
    @NonNull
    private final ImageView avatarImage;
    /**
     * Bit 0x1 marks a change inside viewModel.userInfo, 0x2 a new view model and 0x4 a full
     * invalidate. invalidateAll in the constructor replaces this starting value with 0x4.
     */
    private long dirtyFlags = -1; // 初始化脏标记都为1
    public MineFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View roots) {
        // mapBindings walks the root view and returns an array of 13 views indexed by binding
        // slot, which the private constructor casts into fields.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 13, sIncludes, sViewsWithIds));
    }

    private MineFragmentBinding(DataBindingComponent bindingComponent, View roots,
                                @NonNull Object[] bindings) {
        // The 1 reserves a single observable slot, used as slot 0 for viewModel.userInfo. Slot 12
        // is the header and slot 0 is the root refresh layout.
        super(bindingComponent, roots, 1
                , (SmartHeaderHome) bindings[12]
                , (SmartRefreshLayout) bindings[0]
        );
        this.userShadow = (ShadowLayout) bindings[1]; // 第二个view
        // Clearing the tag removes the binding marker that mapBindings matched and leaves the
        // view's tag free. Every view below is handled the same way.
        this.userShadow.setTag(null);
        this.commandLayoutOne = (LinearLayout) bindings[10];
        this.commandLayoutOne.setTag(null);
        this.commandLayoutTwo = (LinearLayout) bindings[11];
        this.commandLayoutTwo.setTag(null);
        this.twoNameText = (TextView) bindings[2];
        this.twoNameText.setTag(null);
        this.avatarShadow = (ShadowLayout) bindings[3];
        this.avatarShadow.setTag(null);
        this.avatarImage = (ImageView) bindings[4];
        this.avatarImage.setTag(null);
        this.usernameText = (TextView) bindings[5];
        this.usernameText.setTag(null);
        this.orgNameText = (TextView) bindings[6];
        this.orgNameText.setTag(null);
        this.departText = (TextView) bindings[7];
        this.departText.setTag(null);
        this.commandLayoutThree = (LinearLayout) bindings[8];
        this.commandLayoutThree.setTag(null);
        this.commandLayoutFour = (LinearLayout) bindings[9];
        this.commandLayoutFour.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(roots); // 创建对象时 setTag(obj)
        // Schedules the first executeBindings, so every view receives its initial values.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() { // 标志变量 脏标记
        synchronized (this) {
            // Any set bit means a change that executeBindings has not yet consumed.
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, which also discards the -1 starting value. Bit 0x4
            // alone satisfies both the 0x7 and 0x6 masks in executeBindings, so every view is
            // rebound.
            this.dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { // 参数是具体变化的值的ObservableField
        // localFieldId matches the slot passed to updateRegistration. Only slot 0 exists here, so
        // any other id returns false and triggers no rebind.
        switch (localFieldId) {
            case 0: // viewModel.userInfo
                return onChangeViewModelUserInfo((ObservableField<UserInfoModel>) object, fieldId);
        }
        return false;
    }

    /**
     * Marks the user info as dirty when the whole observable field changed.
     *
     * @param viewModelUserInfo the changed user info field
     * @param fieldId        the id of the changed property
     * @return true if the change was handled
     */
    private boolean onChangeViewModelUserInfo(ObservableField<UserInfoModel> viewModelUserInfo, int fieldId) {
        // ObservableField.set reports its change with BR._all, so replacing the user info sets bit
        // 0x1. Any other property id is ignored and returns false.
        if (fieldId == BR._all) { // BR._all
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Pushes the view model's current values into the views whose dirty bits are set.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshotting and clearing under the lock means a change that arrives while views are
            // being updated sets fresh bits and schedules another pass, rather than being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.tallarex.szgt.ui.main.mine.MineViewModel viewModel = this.viewModel;
        // Only the three low bits decide whether values are recomputed at all.
        long maskedFlags = dirtyFlags & 0x7L;
        Command commandLayoutOneOnClickCommand;
        Command viewModelFeedbackCommand;
        Command commandLayoutThreeOnClickCommand;
        Command commandLayoutFourOnClickCommand;
        Command viewModelRefreshCommand;
        String usernameTextUsername;
        String orgNameTextOrgName;
        String twoNameTextTwoName;
        String avatarImageIconUrl;
        String departTextGetDepartNameGetPostName;
        int avatarShadowVisibility;
        int userShadowVisibility;
        // 任意值变化
        if (maskedFlags != 0) {
            // Commands are read only for a new view model (0x2) or a full invalidate (0x4). A
            // userInfo-only change leaves them null, and they are not applied then, because the
            // click bindings below use the same 0x6 test.
            if ((dirtyFlags & 0x6L) != 0 && viewModel != null) {
                viewModelFeedbackCommand = viewModel.feedbackCommand;
                viewModelRefreshCommand = viewModel.refreshCommand;
                commandLayoutThreeOnClickCommand = viewModel.aboutCommand;
                commandLayoutFourOnClickCommand = viewModel.settingCommand;
                commandLayoutOneOnClickCommand = viewModel.myInfoCommand;
            } else {
                viewModelFeedbackCommand = null;
                viewModelRefreshCommand = null;
                commandLayoutOneOnClickCommand = null;
                commandLayoutFourOnClickCommand = null;
                commandLayoutThreeOnClickCommand = null;
            }
            ObservableField<UserInfoModel> userInfoModel;
            if (viewModel != null) {
                // read viewModel.userInfo
                userInfoModel = viewModel.userInfo;
            } else {
                userInfoModel = null;
            }
            // Registers the current userInfo field in observable slot 0, so a later set on it
            // reaches onFieldChange. Passing null when there is no view model drops the
            // registration.
            updateRegistration(0, userInfoModel);
            UserInfoModel viewModelUserInfo;
            if (userInfoModel != null) {
                // read viewModel.userInfo.get()
                viewModelUserInfo = userInfoModel.get();
            } else {
                viewModelUserInfo = null;
            }
            String avatarImageAvatar;
            String viewModelUserInfoDepartName;
            String viewModelUserInfoPostName;
            // Without user info every value stays null, and the null avatar is then treated as
            // empty.
            if (viewModelUserInfo != null) {
                usernameTextUsername = viewModelUserInfo.getUsername();
                orgNameTextOrgName = viewModelUserInfo.getOrgName();
                viewModelUserInfoPostName = viewModelUserInfo.getPostName();
                avatarImageAvatar = viewModelUserInfo.getAvatar();
                viewModelUserInfoDepartName = viewModelUserInfo.getDepartName();
            } else {
                viewModelUserInfoDepartName = null;
                usernameTextUsername = null;
                viewModelUserInfoPostName = null;
                orgNameTextOrgName = null;
                avatarImageAvatar = null;
            }
            twoNameTextTwoName = ImageUrlHelper.getTwoName(usernameTextUsername);
            avatarImageIconUrl = ImageUrlHelper.getIconUrl(avatarImageAvatar);
            // TextUtils.isEmpty is true for null as well as "", so a user without an avatar and
            // missing user info take the same branch.
            boolean avatarEmpty = TextUtils.isEmpty(avatarImageAvatar);
            String viewModelUserInfoDepartName2 = viewModelUserInfoDepartName + "-";
            if (maskedFlags != 0) {
                if (avatarEmpty) {
                    dirtyFlags = dirtyFlags | 0x10L | 64L;
                } else {
                    dirtyFlags = dirtyFlags | 0x8L | 32L;
                }
            }
            // 8 is View.GONE and 0 is View.VISIBLE. An empty or null avatar hides avatarShadow and
            // shows userShadow; otherwise the reverse happens.
            avatarShadowVisibility = avatarEmpty ? View.GONE : View.VISIBLE;
            userShadowVisibility = avatarEmpty ? View.VISIBLE : View.GONE;
            // For example, departName "Sales" and postName "Manager" give "Sales-Manager" for
            // departText.
            departTextGetDepartNameGetPostName = viewModelUserInfoDepartName2 + viewModelUserInfoPostName;
        } else {
            // No relevant bit is set. These defaults only satisfy Java's definite assignment,
            // since both apply blocks below test the same bits and are skipped.
            departTextGetDepartNameGetPostName = null;
            orgNameTextOrgName = null;
            userShadowVisibility = 0;
            viewModelFeedbackCommand = null;
            avatarImageIconUrl = null;
            commandLayoutOneOnClickCommand = null;
            usernameTextUsername = null;
            avatarShadowVisibility = 0;
            commandLayoutFourOnClickCommand = null;
            twoNameTextTwoName = null;
            commandLayoutThreeOnClickCommand = null;
            viewModelRefreshCommand = null;
        }
        // Any of bits 0x1, 0x2 or 0x4 refreshes the user texts, the avatar image and the two
        // shadow visibilities.
        if ((dirtyFlags & 0x7L) != 0) {
            this.userShadow.setVisibility(userShadowVisibility);
            TextViewBindingAdapter.setText(this.twoNameText, twoNameTextTwoName);
            this.avatarShadow.setVisibility(avatarShadowVisibility);
            ImageUrlBindingAdapter.setImgUrl(this.avatarImage, avatarImageIconUrl, 0);
            TextViewBindingAdapter.setText(this.usernameText, usernameTextUsername);
            TextViewBindingAdapter.setText(this.orgNameText, orgNameTextOrgName);
            TextViewBindingAdapter.setText(this.departText, departTextGetDepartNameGetPostName);
        }
        // Click and refresh commands are rebound only for a new view model or a full invalidate,
        // since they come from the view model itself rather than from userInfo.
        if ((dirtyFlags & 0x6L) != 0) {
            ClickBindingAdapter.onClickCommand(this.commandLayoutOne, commandLayoutOneOnClickCommand, false);
            ClickBindingAdapter.onClickCommand(this.commandLayoutTwo, viewModelFeedbackCommand, false);
            ClickBindingAdapter.onClickCommand(this.commandLayoutThree, commandLayoutThreeOnClickCommand, false);
            ClickBindingAdapter.onClickCommand(this.commandLayoutFour, commandLayoutFourOnClickCommand, false);
            ImageUrlBindingAdapter.onRefreshAndLoadMoreCommand(this.refreshLayout, viewModelRefreshCommand, null);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.viewModel belongs to this layout. Any other id returns false, so the caller
        // knows the variable was not applied.
        if (BR.viewModel == variableId) {
            setViewModel((com.tallarex.szgt.ui.main.mine.MineViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.tallarex.szgt.ui.main.mine.MineViewModel viewModel) {
        // A null view model is accepted. The next pass binds null texts and commands, shows
        // userShadow and drops the userInfo registration.
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x2 makes the next executeBindings re-read the commands as well as the user
            // info.
            dirtyFlags |= 0x2L;
        }
        // Notifies observers of this binding that its viewModel property changed, then schedules
        // the rebind.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

}
