/*
 * Fills one contact row from the UserInfoModel held in a DeptItemState's observable userInfo
 * field. When the avatar string is empty, the avatar frame is hidden and a frame showing
 * ImageUrlHelper.getTwoName of the username appears in its place; otherwise it is the reverse. The
 * row also shows the username and the organisation and post names joined by a hyphen, and the row
 * layout takes the state's click command. Setters mark dirty bits, and executeBindings snapshots,
 * clears and applies them.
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

/**
 * Binds a department contact row: the avatar, or the two-character name chip when there is none,
 * the name and "orgName-postName"; a tap runs the row's click command. Bits: 0x1 userInfo, 0x2
 * view model, 0x4 full rebind.
 */
public class ItemContactsBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final LinearLayout rootLayout;
    private final ShadowLayout shadowName;
    private final TextView textName;
    private final ShadowLayout shadowAvatar;
    private final ImageView imageAvatar;
    private final TextView textUsername;
    private final TextView textOrg;
    protected DeptItemState viewModel;
    /**
     * -1 marks every bit until the constructor's invalidateAll sets only 0x4.
     */
    private long mDirtyFlags = -1L;

    public ItemContactsBinding(DataBindingComponent bindingComponent, View root) {
        // Seven tagged views are mapped, in index order: root, name-chip frame, chip text, avatar
        // frame, avatar image, username text and org text.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ItemContactsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, slot 0, which holds the userInfo field.
        super(bindingComponent, root, 1);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.shadowName = (ShadowLayout) bindings[1];
        this.shadowName.setTag(null);
        this.textName = (TextView) bindings[2];
        this.textName.setTag(null);
        this.shadowAvatar = (ShadowLayout) bindings[3];
        this.shadowAvatar.setTag(null);
        this.imageAvatar = (ImageView) bindings[4];
        this.imageAvatar.setTag(null);
        this.textUsername = (TextView) bindings[5];
        this.textUsername.setTag(null);
        this.textOrg = (TextView) bindings[6];
        this.textOrg.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((DeptItemState) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(DeptItemState ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only a whole-field change from slot 0 (userInfo) marks bit 0x1; other ids return false,
        // so no rebind is queued.
        if (localFieldId == 0 && fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DeptItemState viewModel = this.viewModel;
        // Every view except the click target depends on userInfo, so any of 0x1, 0x2 or 0x4
        // rebuilds all six views.
        if ((dirtyFlags & 0x7L) != 0) {
            ObservableField<UserInfoModel> userInfo = viewModel != null ? viewModel.userInfo : null;
            updateRegistration(0, userInfo);
            // A null view model, field or entity gives a null username and avatar.
            UserInfoModel entity = userInfo != null ? userInfo.get() : null;
            String username = entity != null ? entity.getUsername() : null;
            String avatar = entity != null ? entity.getAvatar() : null;
            // TextUtils.isEmpty treats null and "" alike. An empty or missing avatar gives
            // noAvatar true, so the chip is VISIBLE and the avatar frame GONE; any non-empty
            // avatar flips both.
            boolean noAvatar = TextUtils.isEmpty(avatar);
            this.shadowName.setVisibility(noAvatar ? View.VISIBLE : View.GONE);
            this.shadowAvatar.setVisibility(noAvatar ? View.GONE : View.VISIBLE);
            TextViewBindingAdapter.setText(this.textName, ImageUrlHelper.getTwoName(username));
            // The image load runs in both branches; only the visibility set above decides whether
            // it is seen.
            ImageUrlBindingAdapter.setImgUrl(this.imageAvatar, ImageUrlHelper.getIconUrl(avatar), 0);
            TextViewBindingAdapter.setText(this.textUsername, username);
            // Java string concatenation renders a null operand as "null", so a null entity makes
            // this text read null-null.
            TextViewBindingAdapter.setText(this.textOrg, (entity != null ? entity.getOrgName() : null) + "-" + (entity != null ? entity.getPostName() : null));
        }
        // The click command depends only on the view model, so a userInfo change alone (0x1) skips
        // this step.
        if ((dirtyFlags & 0x6L) != 0) {
            ClickBindingAdapter.onClickCommand(this.rootLayout, viewModel != null ? viewModel.clickCommand : null, false);
        }
    }
}
