/*
 * Keeps a SettingViewModel's cache-size text, logout panel visibility and seven click commands in
 * step with the settings views. setViewModel and the two field-change callbacks only OR bits into
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * lock, then refreshes only the views whose masks match. The observable fields are registered
 * inside executeBindings, so changes to cacheSize or switchEnabled come back through onFieldChange
 * as local ids 0 and 1.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.lihang.ShadowLayout;
import com.tallarex.szgt.BR;
import com.tallarex.szgt.R;
import com.tallarex.szgt.ui.mine.setting.SettingViewModel;

public class SettingBinding extends SettingBindingBase {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the title view's id to slot 10 of the bindings array, the one slot not filled from
     * binding tags; that view is handed to the base class constructor.
     */
    private static final SparseIntArray sViewsWithIds;
    private final FrameLayout frameLayout;
    private final ImageView imageView;
    private final LinearLayout layoutVersionUpdate;
    private final LinearLayout layoutPrivacy;
    private final LinearLayout layoutLogoutButton;
    private final LinearLayout layoutLogout;
    private final ShadowLayout shadowLayoutConfirm;
    private final ShadowLayout shadowLayoutClearCache;
    private final ShadowLayout shadowLayoutCancel;
    private final TextView textCacheStr;
    // bit 0: cache text, bit 1: logout visibility, bit 2: view model, bit 3: initial binding
    private long mDirtyFlags = -1;

    static {
        SparseIntArray sparseArray = new SparseIntArray();
        sViewsWithIds = sparseArray;
        sparseArray.put(R.id.titleView, 10);
    }

    public SettingBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects 11 views: slots 0 to 9 from the layout's binding tags and slot 10
        // from the id map above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private SettingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable fields watched, matching the registration ids 0 and 1
        // used in executeBindings.
        super(bindingComponent, root, 2, (TextView) bindings[10]);
        this.frameLayout = (FrameLayout) bindings[0];
        // Clearing each tag removes the binding marker once mapBindings has used it to find the
        // view.
        this.frameLayout.setTag(null);
        this.imageView = (ImageView) bindings[1];
        this.imageView.setTag(null);
        this.layoutLogoutButton = (LinearLayout) bindings[2];
        this.layoutLogoutButton.setTag(null);
        this.layoutVersionUpdate = (LinearLayout) bindings[3];
        this.layoutVersionUpdate.setTag(null);
        this.textCacheStr = (TextView) bindings[4];
        this.textCacheStr.setTag(null);
        this.layoutPrivacy = (LinearLayout) bindings[5];
        this.layoutPrivacy.setTag(null);
        this.shadowLayoutCancel = (ShadowLayout) bindings[6];
        this.shadowLayoutCancel.setTag(null);
        this.layoutLogout = (LinearLayout) bindings[7];
        this.layoutLogout.setTag(null);
        this.shadowLayoutConfirm = (ShadowLayout) bindings[8];
        this.shadowLayoutConfirm.setTag(null);
        this.shadowLayoutClearCache = (ShadowLayout) bindings[9];
        this.shadowLayoutClearCache.setTag(null);
        setRootTag(root);
        // Marks the first pass, so the first executeBindings sets every view, including the click
        // handlers that depend only on bits 2 and 3.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 8 rather than ORing replaces any pending bits, yet masks 13, 14 and 12 all
            // contain 8, so every section of executeBindings still runs.
            this.mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings clears the flags, and again
            // after any setter call or observed field change.
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        if (BR.viewModel == variableId) {
            // A value that is not a SettingViewModel throws ClassCastException here; unknown ids
            // return false without touching any state.
            setViewModel((SettingViewModel) variable);
            return true;
        }
        return false;
    }

    @Override // SettingBindingBase
    public void setViewModel(SettingViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Every mask tested in executeBindings includes bit 2, so a new view model refreshes
            // text, visibility and all click handlers.
            this.mDirtyFlags |= 4;
        }
        // Notifies listeners of this binding's viewModel property, then schedules executeBindings
        // instead of running it now.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Id 0 is the cacheSize field and id 1 the switchEnabled field, matching the
        // updateRegistration calls; any other id is ignored.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            return onChangeViewModelShowLogout((ObservableField) object, fieldId);
        }
        return onChangeViewModelCacheStr((ObservableField) object, fieldId);
    }

    private boolean onChangeViewModelCacheStr(ObservableField<String> observableField, int fieldId) {
        // Only fieldId 0 marks bit 0; returning true tells the framework that a rebind is needed.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeViewModelShowLogout(ObservableField<Boolean> observableField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        String cacheSize = null;
        Command clearCacheCommand = null;
        Command switchOnCommand = null;
        Command privacyCommand = null;
        Command switchOffCommand = null;
        Command versionUpdateCommand = null;
        Command finishCommand = null;
        Command logoutCommand = null;
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock, so bits set by another thread after this point
            // stay in mDirtyFlags for the next pass instead of being erased.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        SettingViewModel settingViewModel = this.viewModel;
        int logoutVisibility = 0;
        // Example: a cacheSize change sets only bit 0, so dirtyFlags is 1. Then 1 & 13 is nonzero
        // and the text updates, while 1 & 14 and 1 & 12 are 0, so visibility and click handlers
        // stay as they were.
        if ((dirtyFlags & 15) != 0) {
            if ((dirtyFlags & 13) != 0) {
                ObservableField<String> cacheSizeField = settingViewModel != null ? settingViewModel.cacheSize : null;
                // Registers the observer for local id 0 on the current field, replacing any
                // earlier one; a null view model passes null, which drops the registration.
                updateRegistration(0, cacheSizeField);
                if (cacheSizeField != null) {
                    cacheSize = cacheSizeField.get();
                } else {
                    cacheSize = null;
                }
            }
            if ((dirtyFlags & 14) != 0) {
                ObservableField<Boolean> switchEnabled = settingViewModel != null ? settingViewModel.switchEnabled : null;
                updateRegistration(1, switchEnabled);
                // safeUnbox turns a null field or a null value into false, so a missing view model
                // hides the logout panel.
                boolean switchEnabled2 = ViewDataBinding.safeUnbox(switchEnabled != null ? switchEnabled.get() : null);
                if ((dirtyFlags & 14) != 0) {
                    if (switchEnabled2) {
                        dirtyFlags |= 32;
                    } else {
                        dirtyFlags |= 16;
                    }
                }
                if (!switchEnabled2) {
                    // logoutVisibility stays 0 (View.VISIBLE) only when switchEnabled holds true.
                    logoutVisibility = View.GONE;
                }
            }
            // Commands are read only when the view model changed or on the first pass. Otherwise
            // they stay null but are never applied, because the click block below tests the same
            // mask 12.
            if ((dirtyFlags & 12) != 0 && settingViewModel != null) {
                clearCacheCommand = settingViewModel.clearCacheCommand;
                switchOnCommand = settingViewModel.switchOnCommand;
                privacyCommand = settingViewModel.privacyCommand;
                switchOffCommand = settingViewModel.switchOffCommand;
                versionUpdateCommand = settingViewModel.versionUpdateCommand;
                finishCommand = settingViewModel.finishCommand;
                logoutCommand = settingViewModel.logoutCommand;
            }
        }
        if ((dirtyFlags & 12) != 0) {
            // With a null view model, every click binding receives a null command.
            ClickBindingAdapter.onClickCommand(this.imageView, finishCommand, false);
            ClickBindingAdapter.onClickCommand(this.layoutLogoutButton, switchOnCommand, false);
            ClickBindingAdapter.onClickCommand(this.layoutVersionUpdate, versionUpdateCommand, false);
            ClickBindingAdapter.onClickCommand(this.layoutPrivacy, privacyCommand, false);
            ClickBindingAdapter.onClickCommand(this.shadowLayoutCancel, switchOffCommand, false);
            ClickBindingAdapter.onClickCommand(this.shadowLayoutConfirm, logoutCommand, false);
            ClickBindingAdapter.onClickCommand(this.shadowLayoutClearCache, clearCacheCommand, false);
        }
        if ((dirtyFlags & 13) != 0) {
            // cacheSize is null when the field or view model is missing, and TextViewBindingAdapter
            // receives it as is.
            TextViewBindingAdapter.setText(this.textCacheStr, cacheSize);
        }
        if ((dirtyFlags & 14) != 0) {
            this.layoutLogout.setVisibility(logoutVisibility);
        }
    }
}
