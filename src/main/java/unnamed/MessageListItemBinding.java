/*
 * Binds one message list row to an ApproveMessageViewModel: the constructor caches nine views from
 * the inflated layout, the view model's viewStatus and message fields are observed, and each
 * rebind writes texts, text colors, visibilities and a click command. The long mDirtyFlags records
 * pending work as bits: 0x1 viewStatus changed, 0x2 message changed, 0x4 a new view model was set,
 * 0x8 everything is invalid. Setters and field callbacks set bits and request a rebind, and
 * executeBindings() takes and clears the mask under the lock, then touches only the views whose
 * inputs are marked.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.lihang.ShadowLayout;
import com.tallarex.szgt.BR;
import com.tallarex.szgt.R;
import com.tallarex.szgt.model.MessageListModel;

public class MessageListItemBinding extends MessageListItemBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView publishTimeView;
    @NonNull
    private final ShadowLayout detailShadow;
    @NonNull
    private final TextView titleView;
    @NonNull
    private final TextView categoryView;
    @NonNull
    private final TextView publisherView;
    @NonNull
    private final TextView timeView;
    @NonNull
    private final ShadowLayout actionShadow;
    @NonNull
    private final ShadowLayout viewedShadow;
    /**
     * Starts with every bit set; the constructor's invalidateAll() then replaces it with 0x8,
     * which every mask tested in executeBindings() contains.
     */
    private long mDirtyFlags = -1L;

    public MessageListItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 sizes the bindings array that the private constructor reads at indices 0 through 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9,
                sIncludes, sViewsWithIds));
    }

    private MessageListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 matches the two observed fields, localFieldId 0 and 1, dispatched in onFieldChange().
        super(bindingComponent, root, 2);
        // Slots are read by position: root layout, publish time, detail shadow, title, category,
        // publisher, time, action shadow, viewed shadow; a layout that yields other view types at
        // these positions makes the cast throw.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.publishTimeView = (TextView) bindings[1];
        this.publishTimeView.setTag(null);
        this.detailShadow = (ShadowLayout) bindings[2];
        this.detailShadow.setTag(null);
        this.titleView = (TextView) bindings[3];
        this.titleView.setTag(null);
        this.categoryView = (TextView) bindings[4];
        this.categoryView.setTag(null);
        this.publisherView = (TextView) bindings[5];
        this.publisherView.setTag(null);
        this.timeView = (TextView) bindings[6];
        this.timeView.setTag(null);
        this.actionShadow = (ShadowLayout) bindings[7];
        this.actionShadow.setTag(null);
        this.viewedShadow = (ShadowLayout) bindings[8];
        this.viewedShadow.setTag(null);
        this.setRootTag(root);
        // Marks everything invalid so the first pass fills every view, not just the ones a later
        // change would mark.
        this.invalidateAll();
    }

    /**
     * Reacts only when fieldId is BR._all, the id sent when the whole ObservableField changes, by
     * setting bit 0x1; returning true tells the base class the binding became dirty, while other
     * ids return false and leave the mask alone.
     */
    private boolean onChangeViewModelViewStatus(ObservableField<Boolean> viewModelViewStatus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Same rule as the viewStatus handler, but for the message field and bit 0x2.
     */
    private boolean onChangeViewModelEntity(ObservableField<MessageListModel> viewModelEntity, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and reset happen together under the lock, so a change that arrives mid-pass
        // sets bits in the fresh mask and is applied on the next pass instead of being wiped out.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String viewModelEntityCategoryValue = null;
        String viewModelEntityAppNamePrefix = null;
        String viewModelEntityTitle = null;
        ApproveMessageViewModel viewModel = this.mViewModel;
        int viewModelViewStatusTitleColorViewStatusDefault = 0;
        int viewModelViewStatusViewVISIBLEViewGONE = 0;
        String viewModelEntityPublishTimeLabel = null;
        String viewModelEntityPublishUserLabel = null;
        int viewModelViewStatusContenTextColorViewStatusDefault = 0;
        boolean viewStatus = false;
        Boolean viewModelViewStatus = null;
        int viewModelViewStatusActionLayoutVISIBLEGONE = 0;
        int viewModelViewStatusUnreadTitleColorViewStatusDefaultColorDefault = 0;
        int viewModelViewStatusContenTextColorDefault = 0;
        int viewModelViewStatusVisible = 0;
        ObservableField<Boolean> viewModel$viewStatus = null;
        ObservableField<MessageListModel> viewModelMessage = null;
        Command viewModelOpenCommand = null;
        String viewModelEntityPublishTime = null;
        // 0xf is the union of the four input bits; the nested masks below pick the subset each
        // group of views depends on.
        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd is viewStatus, new view model or invalidate all; for example, when only the
            // message changed (0x2), 0x2 & 0xd is 0, so this block is skipped and colors and
            // visibility keep their current values.
            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    // read viewModel.viewStatus
                    viewModel$viewStatus = viewModel.viewStatus;
                }
                // Index 0 must match case 0 in onFieldChange(), which routes to the viewStatus handler.
                this.updateRegistration(0, viewModel$viewStatus);


                // A null view model or field leaves viewModelViewStatus null, which safeUnbox
                // turns into false, so the row then gets the false styling.
                if (viewModel$viewStatus != null) {
                    // read viewModel.viewStatus.get()
                    viewModelViewStatus = viewModel$viewStatus.get();
                }
                // null-safe unboxing of viewModel.viewStatus.get()
                viewStatus = ViewDataBinding.safeUnbox(viewModelViewStatus);
                if ((dirtyFlags & 0xdL) != 0) {
                    if (viewStatus) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x8000L;
                    } else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x4000L;
                    }
                }
                // Colors are resolved through each target view's resources: the title uses
                // textColor6 when the status is true and textColor3 when false.
                viewModelViewStatusTitleColorViewStatusDefault = ViewDataBinding.getColorFromResource(this.titleView, viewStatus ?
                        R.color.textColor6 : R.color.textColor3);
                // This holds a visibility for viewedShadow: 0 (VISIBLE) when the
                // status is true, 8 (GONE) otherwise.
                viewModelViewStatusViewVISIBLEViewGONE = viewStatus ? View.VISIBLE : View.GONE;
                // Category, publisher and time share one rule, textColor9 when true and textColor6
                // when false, each resolved against its own view.
                viewModelViewStatusContenTextColorViewStatusDefault = ViewDataBinding.getColorFromResource(this.categoryView, viewStatus ?
                        R.color.textColor9 : R.color.textColor6);
                viewModelViewStatusUnreadTitleColorViewStatusDefaultColorDefault = ViewDataBinding.getColorFromResource(this.publisherView,
                        viewStatus ? R.color.textColor9 : R.color.textColor6);
                viewModelViewStatusContenTextColorDefault = ViewDataBinding.getColorFromResource(this.timeView, viewStatus ?
                        R.color.textColor9 : R.color.textColor6);
                // The opposite of viewedShadow: actionShadow is gone when the status is true, so
                // exactly one of the two shows.
                viewModelViewStatusActionLayoutVISIBLEGONE = viewStatus ? View.GONE : View.VISIBLE;
            }
            // 0xe is message, new view model or invalidate all; registering index 1 here also
            // moves the listener off a previous message field when the view model was replaced.
            if ((dirtyFlags & 0xeL) != 0) {
                if (viewModel != null) {
                    // read viewModel.message
                    viewModelMessage = viewModel.message;
                }
                // Index 1 must match case 1 in onFieldChange(), which routes to the message handler.
                this.updateRegistration(1, viewModelMessage);


                // Each string below stays null when the view model, its message field or the
                // field's value is null.
                MessageListModel viewModelEntityGet = null;
                if (viewModelMessage != null) {
                    // read viewModel.message.get()
                    viewModelEntityGet = viewModelMessage.get();
                }


                String viewModelEntityGetAppName = null;
                String viewModelEntityGetPublishUser = null;
                if (viewModelEntityGet != null) {
                    // read viewModel.message.get().title
                    viewModelEntityTitle = viewModelEntityGet.getTitle();
                    // read viewModel.message.get().categoryValue
                    viewModelEntityCategoryValue = viewModelEntityGet.getCategoryValue();
                    // read viewModel.message.get().appName
                    viewModelEntityGetAppName = viewModelEntityGet.getAppName();
                    // read viewModel.message.get().publishUser
                    viewModelEntityGetPublishUser = viewModelEntityGet.getPublishUser();
                    // read viewModel.message.get().publishTime
                    viewModelEntityPublishTime = viewModelEntityGet.getPublishTime();
                }
                // The concatenations run even when those strings are null, so a missing appName
                // gives "null-" and the two labels end in "null".
                viewModelEntityAppNamePrefix = viewModelEntityGetAppName + "-";
                // Fixed label prefixes go before the publisher and the publish time;
                // publishTimeView later gets the bare time while timeView gets this labelled form.
                viewModelEntityPublishUserLabel = "创建人：" + viewModelEntityGetPublishUser;
                viewModelEntityPublishTimeLabel = "创建时间：" + viewModelEntityPublishTime;
            }
            // openCommand has no registration, so it is read only under the 0x4 or 0x8 bits;
            // assigning a new command on the same view model shows up only after setViewModel() or
            // invalidateAll().
            if ((dirtyFlags & 0xcL) != 0) {
                if (viewModel != null) {
                    // read viewModel.openCommand
                    viewModelOpenCommand = viewModel.openCommand;
                }
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            TextViewBindingAdapter.setText(this.publishTimeView, viewModelEntityPublishTime);
            TextViewBindingAdapter.setText(this.titleView, viewModelEntityTitle);
            // The category line joins app name and category value, e.g. appName "Mail" and
            // categoryValue "Notice" give "Mail-Notice".
            TextViewBindingAdapter.setText(this.categoryView, viewModelEntityAppNamePrefix + viewModelEntityCategoryValue);
            TextViewBindingAdapter.setText(this.publisherView, viewModelEntityPublishUserLabel);
            TextViewBindingAdapter.setText(this.timeView, viewModelEntityPublishTimeLabel);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // One command is attached to all three shadow layouts, so a tap on the detail area or
            // on either status area runs the same command.
            ClickBindingAdapter.onClickCommand(this.detailShadow, viewModelOpenCommand, false);
            ClickBindingAdapter.onClickCommand(this.actionShadow, viewModelOpenCommand, false);
            ClickBindingAdapter.onClickCommand(this.viewedShadow, viewModelOpenCommand, false);
        }
        // Applies the colors and visibilities computed in the 0xd block above; they hold real
        // values only under that same mask, which is why both checks match.
        if ((dirtyFlags & 0xdL) != 0) {
            this.titleView.setTextColor(viewModelViewStatusTitleColorViewStatusDefault);
            this.categoryView.setTextColor(viewModelViewStatusContenTextColorViewStatusDefault);
            this.publisherView.setTextColor(viewModelViewStatusUnreadTitleColorViewStatusDefaultColorDefault);
            this.timeView.setTextColor(viewModelViewStatusContenTextColorDefault);
            this.actionShadow.setVisibility(viewModelViewStatusActionLayoutVISIBLEGONE);
            this.viewedShadow.setVisibility(viewModelViewStatusViewVISIBLEViewGONE);
        }
    }

    /**
     * Reports true from the moment any change bit is set until executeBindings() clears the mask.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Assigns rather than ORs 0x8, since 0x8 alone passes the 0xd, 0xe and 0xc checks and so
     * already covers every view.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        this.requestRebind();
    }

    /**
     * Routes a change from a registered observable, by its registration index, to the matching
     * handler; an unknown index returns false so no rebind is requested.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // The unchecked casts rely on executeBindings() passing these field types for indices 0 and 1.
                return onChangeViewModelViewStatus((ObservableField<Boolean>) object, fieldId);
            case 1:
                return onChangeViewModelEntity((ObservableField<MessageListModel>) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Accepts only BR.viewModel and returns false for any other id; a value of another type under
     * that id fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((ApproveMessageViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Setting bit 0x4 makes the next pass re-read viewStatus, message and openCommand from the new
     * view model and move the field registrations to it; with a null view model the title and
     * publish time become null, the row gets the false styling and a null command goes to the
     * click adapter.
     */
    @Override
    public void setViewModel(@Nullable ApproveMessageViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

}
