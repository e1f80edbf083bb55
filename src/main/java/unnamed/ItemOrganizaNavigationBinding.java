/*
 * Binds one level of the organisation breadcrumb row from a NavigationItemViewModel and watches
 * three observables. navigationBean (slot 0) gives the level's name, selected (slot 1) picks the
 * name's text colour, and expanded (slot 2) hides the arrow text when true. Each slot sets its own
 * dirty bit, so a change to one observable updates only the views that depend on it. The row
 * layout takes the click command when the view model changes.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.tallarex.szgt.BR;
import com.tallarex.szgt.bean.OrganizaNavigationBean;

/**
 * Binds NavigationItemViewModel to item_organiza_navigation: the level's name (highlighted when
 * selected), the separator before every level but the root, and the click. Dirty bits: 0x1
 * navigationBean, 0x2 selected, 0x4 expanded, 0x8 view model, 0x10 full rebind.
 */
public class ItemOrganizaNavigationBinding extends ViewDataBinding {
    private final LinearLayout rootLayout;
    private final TextView arrowText;
    private final TextView nameText;
    private NavigationItemViewModel viewModel;
    /**
     * -1 sets every bit until the constructor resets the value to the full-rebind bit 0x10.
     */
    private long mDirtyFlags = -1L;

    public ItemOrganizaNavigationBinding(DataBindingComponent bindingComponent, View root) {
        // Three tagged views are mapped: root LinearLayout, arrow text and name text, in index
        // order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private ItemOrganizaNavigationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable slots, matching the three registrations in executeBindings.
        super(bindingComponent, root, 3);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.arrowText = (TextView) bindings[1];
        this.arrowText.setTag(null);
        this.nameText = (TextView) bindings[2];
        this.nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 sits above the three field bits and the view-model bit 0x8.
            mDirtyFlags = 0x10L;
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
            setViewModel((NavigationItemViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(NavigationItemViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Accepts slots 0 to 2 only; for example, expanded on slot 2 sets 1 << 2 = 0x4.
        if (fieldId == BR._all && localFieldId >= 0 && localFieldId < 3) {
            synchronized (this) {
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The bits are snapshotted and cleared under the lock, so anything flagged during
            // binding waits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NavigationItemViewModel viewModel = this.viewModel;
        // 0x19 is 0x1|0x8|0x10, so a change to selected or expanded alone leaves the name text as
        // it is.
        if ((dirtyFlags & 0x19L) != 0) {
            ObservableField<OrganizaNavigationBean> navigationBean = viewModel != null ? viewModel.navigationBean : null;
            updateRegistration(0, navigationBean);
            OrganizaNavigationBean bean = navigationBean != null ? navigationBean.get() : null;
            TextViewBindingAdapter.setText(this.nameText, bean != null ? bean.getName() : null);
        }
        // 0x1a is 0x2|0x8|0x10; only the colour is reapplied here, not the text.
        if ((dirtyFlags & 0x1aL) != 0) {
            ObservableBoolean selected = viewModel != null ? viewModel.selected : null;
            updateRegistration(1, selected);
            // A null view model or field counts as not selected and gets the second colour.
            this.nameText.setTextColor(selected != null && selected.get() ? 0xFF333333 : 0xFF1E88E5);
        }
        // 0x1c is 0x4|0x8|0x10. expanded true gives GONE; false or a null field gives VISIBLE.
        if ((dirtyFlags & 0x1cL) != 0) {
            ObservableBoolean expanded = viewModel != null ? viewModel.expanded : null;
            updateRegistration(2, expanded);
            this.arrowText.setVisibility(expanded != null && expanded.get() ? View.GONE : View.VISIBLE);
        }
        // 0x18 is 0x8|0x10: only a new view model or a full rebind re-attaches the click.
        if ((dirtyFlags & 0x18L) != 0) {
            ClickBindingAdapter.onClickCommand(this.rootLayout, viewModel != null ? viewModel.clickCommand : null, false);
        }
    }
}
