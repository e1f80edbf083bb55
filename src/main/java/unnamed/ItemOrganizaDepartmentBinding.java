/*
 * Binds an organisation unit row. The OrganizaModel held in OrganizaItemViewModel's observable
 * organiza field supplies the name for the TextView, and the row layout takes the view model's
 * click command. Observable changes and setViewModel set dirty bits and request a rebind.
 * executeBindings takes and clears the bits under the lock and applies only the parts they cover.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.tallarex.szgt.BR;
import com.tallarex.szgt.model.OrganizaModel;

/**
 * Binds OrganizaItemViewModel to item_organiza_department: the unit's name and the row click.
 * Dirty bits: 0x1 organiza, 0x2 view model, 0x4 full rebind.
 */
public class ItemOrganizaDepartmentBinding extends ViewDataBinding {
    private final LinearLayout rootLayout;
    private final TextView nameText;
    private OrganizaItemViewModel viewModel;
    /**
     * Starts as -1, meaning all bits set, and the constructor replaces it with 0x4.
     */
    private long mDirtyFlags = -1L;

    public ItemOrganizaDepartmentBinding(DataBindingComponent bindingComponent, View root) {
        // Two tagged views are mapped: the root LinearLayout at index 0 and the name TextView at
        // index 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private ItemOrganizaDepartmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the only observable slot and holds the organiza field.
        super(bindingComponent, root, 1);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameText = (TextView) bindings[1];
        this.nameText.setTag(null);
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
            setViewModel((OrganizaItemViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(OrganizaItemViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Other slots or property ids return false, so no rebind is queued for them.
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
            // Reading and clearing under the lock means a change flagged during binding sets a
            // fresh bit and is applied on the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OrganizaItemViewModel viewModel = this.viewModel;
        // 0x7 covers organiza, view model and full rebind; re-registering slot 0 follows a
        // replaced field object.
        if ((dirtyFlags & 0x7L) != 0) {
            ObservableField<OrganizaModel> organiza = viewModel != null ? viewModel.organiza : null;
            updateRegistration(0, organiza);
            // A null view model, field or model leaves the name text null.
            OrganizaModel model = organiza != null ? organiza.get() : null;
            TextViewBindingAdapter.setText(this.nameText, model != null ? model.getName() : null);
        }
        // 0x6 excludes the organiza bit, so a new organiza value (0x1) does not touch the click
        // listener.
        if ((dirtyFlags & 0x6L) != 0) {
            ClickBindingAdapter.onClickCommand(this.rootLayout, viewModel != null ? viewModel.clickCommand : null, false);
        }
    }
}
