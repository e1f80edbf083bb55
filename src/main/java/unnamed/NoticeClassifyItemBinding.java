/*
 * Concrete binding that shows a NoticeClassifyItem's NoticeListModel as title, date, app name and
 * a count badge, and sends row taps to its itemClick command. setViewModel and the entity listener
 * only OR bits into mDirtyFlags under the lock and request a rebind. executeBindings takes and
 * clears the bits and reads the entity once. It rewrites the text views and badge visibility when
 * any bit of 0x7 is set, but rebinds the click only for 0x6. Slot 0 observes the entity field and
 * is re-pointed on each pass to the current view model's field.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.tallarex.szgt.BR;
import com.tallarex.szgt.model.NoticeListModel;

/**
 * Binds one notice row to a NoticeClassifyItem. 0x1 tracks viewModel.entity, 0x2 the view model
 * and 0x4 a full rebind. 0x8 and 0x10 are set only on the local copy.
 */
public class NoticeClassifyItemBinding extends NoticeClassifyItemBindingBase  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final android.widget.LinearLayout itemLayout;
    private final android.widget.TextView titleText;
    private final android.widget.TextView dateText;
    private final android.widget.TextView appNameText;
    private final com.lihang.ShadowLayout countLayout;
    private final android.widget.TextView countText;

    public NoticeClassifyItemBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings returns the six bound views, which the private constructor reads by index 0
        // to 5 and casts to their widget types.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private NoticeClassifyItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observable field: viewModel.entity, registered in slot 0.
        super(bindingComponent, root, 1
            );
        this.itemLayout = (android.widget.LinearLayout) bindings[0];
        this.itemLayout.setTag(null);
        this.titleText = (android.widget.TextView) bindings[1];
        this.titleText.setTag(null);
        this.dateText = (android.widget.TextView) bindings[2];
        this.dateText.setTag(null);
        this.appNameText = (android.widget.TextView) bindings[3];
        this.appNameText.setTag(null);
        this.countLayout = (com.lihang.ShadowLayout) bindings[4];
        this.countLayout.setTag(null);
        this.countText = (android.widget.TextView) bindings[5];
        this.countText.setTag(null);
        // setRootTag stores this binding on the root, so a later lookup on the same view finds it.
        setRootTag(root);
        // Requests the first pass so the views are filled even if setViewModel is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is in both masks 0x7 and 0x6, so a full rebind runs every branch.
                mDirtyFlags = 0x4L;
        }
        // requestRebind schedules executeBindings rather than running it, so several changes
        // before the pass share one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any bit left since the last executeBindings counts as pending work.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns true only for BR.viewModel, so generic code can set the item without knowing
        // this class. The cast throws if the value is not a NoticeClassifyItem.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            // Variable id 2 is the view model. Other ids return false.
            setViewModel((NoticeClassifyItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(NoticeClassifyItem ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x2 re-runs both the entity branch and the itemClick read.
            mDirtyFlags |= 0x2L;
        }
        // notifyPropertyChanged tells listeners on this binding that the viewModel property
        // changed, separately from scheduling the rebind below.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered slot, so any other id is reported as unhandled.
        switch (localFieldId) {
            case 0 :
                // Slot 0 is registered only with the view model's model field, an
                // ObservableField<NoticeListModel>, which matches this cast.
                return onChangeViewModelEntity((androidx.databinding.ObservableField<com.tallarex.szgt.model.NoticeListModel>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, meaning a new value in the entity field, dirties the row.
     */
    private boolean onChangeViewModelEntity(androidx.databinding.ObservableField<com.tallarex.szgt.model.NoticeListModel> ViewModelEntity, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true tells the base class the change was handled, so it requests a rebind.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change during this pass sets fresh bits and
        // triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field names
        NoticeClassifyItem viewModel = this.viewModel;
        // These locals default to null and 0, which are the values written when the view model or
        // entity is missing.
        Command viewModelItemClick = null;
        java.lang.String viewModelEntityGetDate = null;
        java.lang.String viewModelEntityGetAppName = null;
        java.lang.String viewModelEntityGetTotalString = null;
        int viewModelEntityGetTotalInt0ViewVISIBLEViewGONE = 0;
        java.lang.String viewModelEntityGetTitle = null;

        // 0x7 covers an entity change, a view model change or a full rebind.
        if ((dirtyFlags & 0x7L) != 0) {
            ObservableField<NoticeListModel> viewModelEntity = null;
            NoticeListModel viewModelEntityGet = null;
            int viewModelEntityGetTotal = 0;

            if (viewModel != null) {
                // read viewModel.entity
                viewModelEntity = viewModel.model;
            }
            // Registered on every pass, so the current view model's entity field is observed. A
            // null field drops the old listener.
            updateRegistration(0, viewModelEntity);

            if (viewModelEntity != null) {
                // read viewModel.entity.get()
                viewModelEntityGet = viewModelEntity.get();
            }

            // A null entity leaves all texts null and total 0, so the badge is GONE and countText
            // shows "0".
            if (viewModelEntityGet != null) {
                viewModelEntityGetDate = viewModelEntityGet.getDate();
                viewModelEntityGetAppName = viewModelEntityGet.getAppName();
                viewModelEntityGetTitle = viewModelEntityGet.getTitle();
                viewModelEntityGetTotal = viewModelEntityGet.getTotal();
            }

            // read viewModel.entity.get().total > 0
            boolean viewModelEntityGetTotalInt0 = viewModelEntityGetTotal > 0;
            // For example, a total of 5 shows "5" with the badge VISIBLE, while 0 or a negative
            // total hides it.
            viewModelEntityGetTotalString = String.valueOf(viewModelEntityGetTotal);
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelEntityGetTotalInt0) {
                            dirtyFlags |= 0x10L;
                }
                else {
                            dirtyFlags |= 0x8L;
                }
            }
            // read viewModel.entity.get().total > 0 ? View.VISIBLE : View.GONE
            viewModelEntityGetTotalInt0ViewVISIBLEViewGONE = (viewModelEntityGetTotalInt0) ? (View.VISIBLE) : (View.GONE);

            // itemClick is not observable. It is read only when the view model changes or on a
            // full rebind, not when only the entity changes.
            if ((dirtyFlags & 0x6L) != 0 && viewModel != null) {
                // read viewModel.itemClick
                viewModelItemClick = viewModel.itemClick;
            }
        }
        // 0x6 means view model or full rebind, so an entity-only change keeps the existing click
        // listener. A null view model passes a null command.
        if ((dirtyFlags & 0x6L) != 0) {

            ClickBindingAdapter.onClickCommand(this.itemLayout, viewModelItemClick, false);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // All five views are rewritten together from the values computed above, so they always
            // reflect the same entity read.
            TextViewBindingAdapter.setText(this.titleText, viewModelEntityGetTitle);
            TextViewBindingAdapter.setText(this.dateText, viewModelEntityGetDate);
            TextViewBindingAdapter.setText(this.appNameText, viewModelEntityGetAppName);
            // The visibility goes on countLayout, not countText, so the whole badge disappears.
            // For example, a total of 12 shows "12" with the badge VISIBLE.
            this.countLayout.setVisibility(viewModelEntityGetTotalInt0ViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.countText, viewModelEntityGetTotalString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.entity
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): viewModel.entity.get().total > 0 ? View.VISIBLE : View.GONE
        flag 4 (0x10L): viewModel.entity.get().total > 0 ? View.VISIBLE : View.GONE
    flag mapping end*/
}
