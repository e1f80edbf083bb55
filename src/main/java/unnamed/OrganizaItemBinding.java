/*
 * Binds one row of the organization search list: an avatar image or a name placeholder, an
 * org-department line, the username with the search key, and a click command. Field callbacks and
 * setViewModel set bits in dirtyFlags (1 entity, 2 search text, 4 item state, 8 full invalidate)
 * and ask for a rebind. The framework then calls executeBindings, which takes and clears the bits
 * and updates only the views whose mask matches.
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
import com.tallarex.szgt.ui.contacts.organiza.OrganizaViewModel;

public class OrganizaItemBinding extends ItemOrganizaSearchBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Outside the constructor, every read and write of this mask happens inside
     * synchronized(this).
     */
    private long dirtyFlags;
    private final ShadowLayout shadowName;
    private final ImageView avatarImage;
    private final LinearLayout linearClick;
    private final LinearLayout linearRoot;
    private final TextView twoNameText;
    private final ShadowLayout shadowIcon;
    private final TextView searchText;
    private final TextView orgNameText;

    public OrganizaItemBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings returns an array of 8 views indexed by tag, and the private constructor
        // casts each slot by position, so the count and order must match the layout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private OrganizaItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 2 matches the two observed-field ids, 0 and 1, that executeBindings registers.
        super(bindingComponent, root, 2);
        // All bits start set; invalidateAll below replaces this with 8.
        this.dirtyFlags = -1L;
        this.linearRoot = (LinearLayout) bindings[0];
        // The binding tags are only needed by mapBindings, so each of the eight views has its tag
        // cleared after lookup.
        this.linearRoot.setTag(null);
        this.linearClick = (LinearLayout) bindings[1];
        this.linearClick.setTag(null);
        this.shadowName = (ShadowLayout) bindings[2];
        this.shadowName.setTag(null);
        this.twoNameText = (TextView) bindings[3];
        this.twoNameText.setTag(null);
        this.shadowIcon = (ShadowLayout) bindings[4];
        this.shadowIcon.setTag(null);
        this.avatarImage = (ImageView) bindings[5];
        this.avatarImage.setTag(null);
        this.searchText = (TextView) bindings[6];
        this.searchText.setTag(null);
        this.orgNameText = (TextView) bindings[7];
        this.orgNameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    // Applies the pending changes to the views.
    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long dirtyFlags;
        int visiblePlace;
        int visibleElse;
        String orgDepartName;
        String twoName;
        String departName;
        String username;
        String searchKey;
        ObservableField<String> observableField;
        ObservableField<UserInfoModel> observableField2;
        // Taking and clearing the flags in one locked step means a change arriving during this
        // pass sets a fresh bit for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Read once so the whole pass uses the same item state.
        OrganizaItemState organizaItemState = this.viewModel;
        Command clickCommand = null;
        String iconStr = null;
        if ((15 & dirtyFlags) != 0) {
            OrganizaViewModel viewModel = null;
            // A null item state leaves both observed fields null, so the views receive null texts
            // and a null URL.
            if (organizaItemState != null) {
                viewModel = organizaItemState.getViewModel();
                observableField2 = organizaItemState.entity;
            } else {
                observableField2 = null;
            }
            // Keep id 0 for the entity field and id 1 for the search text, because onFieldChange() dispatches
            // on those ids.
            updateRegistration(0, observableField2);
            if (viewModel != null) {
                observableField = viewModel.searchText;
            } else {
                observableField = null;
            }
            updateRegistration(1, observableField);
            UserInfoModel userInfoModel = observableField2 != null ? observableField2.get() : null;
            searchKey = observableField != null ? observableField.get() : null;
            username = userInfoModel != null ? userInfoModel.getUsername() : null;
            // Mask 13 covers bits 1, 4 and 8, so a change of only the search text (bit 2) skips
            // the name, avatar and org-department work.
            if ((dirtyFlags & 13) != 0) {
                twoName = ImageUrlHelper.getTwoName(username);
            } else {
                twoName = null;
            }
            if ((dirtyFlags & 13) != 0) {
                if (userInfoModel != null) {
                    iconStr = userInfoModel.getAvatar();
                    orgDepartName = userInfoModel.getOrgName();
                    departName = userInfoModel.getDepartName();
                } else {
                    departName = null;
                    orgDepartName = null;
                }
                String icon = ImageUrlHelper.getIconUrl(iconStr);
                boolean avatarEmpty = TextUtils.isEmpty(iconStr);
                String orgPrefix = orgDepartName + "-";
                if ((dirtyFlags & 13) != 0) {
                    if (avatarEmpty) {
                        dirtyFlags |= 32;
                        visibleElse = 128;
                    } else {
                        dirtyFlags |= 16;
                        visibleElse = 64;
                    }
                    dirtyFlags |= visibleElse;
                }
                // An empty avatar shows shadowName (0, VISIBLE) and hides shadowIcon (8, GONE). A
                // non-empty avatar does the reverse.
                visiblePlace = View.GONE;
                visibleElse = avatarEmpty ? View.GONE : View.VISIBLE;
                if (avatarEmpty) {
                    visiblePlace = View.VISIBLE;
                }
                // For org A and department B, the line reads A-B.
                orgDepartName = orgPrefix + departName;
                // From here iconStr holds the URL built by the helper rather than the raw avatar
                // value, and that URL is what setImgUrl receives.
                iconStr = icon;
            } else {
                orgDepartName = null;
                visiblePlace = 0;
                visibleElse = 0;
            }
            // The click command is only rebound when the item state is set or everything is
            // invalidated; entity changes keep the current command.
            if ((dirtyFlags & 12) != 0) {
                clickCommand = organizaItemState != null ? organizaItemState.clickCommand : null;
            }
        } else {
            // With none of the four bits set, every view update below is skipped, so these values
            // go unused.
            orgDepartName = null;
            twoName = null;
            username = null;
            searchKey = null;
            visiblePlace = 0;
            visibleElse = 0;
        }
        // Example: after only the search text changes, dirtyFlags is 2. Then 2 & 15 is nonzero, so
        // username and searchKey are read, while 2 & 13 and 2 & 12 are zero, so only
        // setSearchContent runs.
        if ((dirtyFlags & 12) != 0) {
            ClickBindingAdapter.onClickCommand(this.linearClick, clickCommand, false);
        }
        if ((dirtyFlags & 13) != 0) {
            this.shadowName.setVisibility(visiblePlace);
            TextViewBindingAdapter.setText(this.twoNameText, twoName);
            this.shadowIcon.setVisibility(visibleElse);
            ImageUrlBindingAdapter.setImgUrl(this.avatarImage, iconStr, 0);
            TextViewBindingAdapter.setText(this.orgNameText, orgDepartName);
        }
        if ((dirtyFlags & 15) != 0) {
            ImageUrlBindingAdapter.setSearchContent(this.searchText, username, searchKey);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 is in masks 15, 13 and 12, so one pass updates every view; assigning instead
            // of OR-ing is enough because 8 already covers all of them.
            this.dirtyFlags = 8L;
        }
        requestRebind();
    }

    // Marks the binding dirty when one of the observed fields changes.
    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // Returning true makes the framework request a rebind; any other local id is ignored.
        if (localFieldId == 0) {
            return onChangeViewModelEntity((ObservableField) obj, fieldId);
        }
        if (localFieldId != 1) {
            return false;
        }
        return onChangeViewModelViewModelKeyword((ObservableField) obj, fieldId);
    }

    private boolean onChangeViewModelEntity(ObservableField<UserInfoModel> observableField, int fieldId) {
        // Field id 0 is the whole-value change that ObservableField.set reports; any other id
        // leaves the flags unchanged.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 1 matches masks 13 and 15: avatar, name placeholder, org line and search content
            // are refreshed.
            this.dirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeViewModelViewModelKeyword(ObservableField<String> observableField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 2 only matches mask 15, so only the search content is refreshed.
            this.dirtyFlags |= 2;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 2 is handled; false tells the caller this layout has no such variable.
        if (2 != variableId) {
            return false;
        }
        setViewModel((OrganizaItemState) variable);
        return true;
    }

    @Override
    public void setViewModel(OrganizaItemState viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 4 is in masks 15, 13 and 12, so a new item state refreshes every view.
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
}
