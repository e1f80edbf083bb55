/*
 * A layout binding with nothing to bind: every override is empty or returns false, so
 * hasPendingBindings stays false and rebind requests do nothing.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of fragment_base_pager, a layout that no screen of the app uses; it binds no variable.
 */
public class FragmentBasePagerBinding extends ViewDataBinding {

    public FragmentBasePagerBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Only the root is mapped, and the returned array is dropped because no view is kept in a
        // field.
        ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null);
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
