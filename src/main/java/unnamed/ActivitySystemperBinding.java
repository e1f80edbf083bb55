/*
 * Shows the system permissions screen from a SystemPerViewModel. Camera and storage each get a row
 * whose label reflects whether the permission is granted, and an included toolbar is fed
 * viewModel.self. Three local ids are observed, 0 camera, 1 storage and 2 toolbar; the view model
 * holds bit 3 and full rebind bit 4. Invalidation, pending checks and the lifecycle owner are
 * forwarded to the toolbar, whose bindings run at the end of every pass. The view model is stored
 * in mViewModel, the field executeBindings reads.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.tallarex.szgt.BR;
import com.tallarex.szgt.R;
import com.tallarex.szgt.ui.mine.systemper.SystemPerViewModel;

/**
 * Binds activity_systemper: the toolbar and whether camera and storage are granted. Dirty bits:
 * 0x1 cameraPermission, 0x2 storagePermission, 0x4 toolbar, 0x8 view model, 0x10 full rebind.
 */
public class ActivitySystemperBinding extends SystemPerBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(6);
    static {
        // The toolbar layout is included under root slot 0 and its binding lands in slot 5.
        sIncludes.setIncludes(0, new String[]{"include_toolbar"}, new int[]{5}, new int[]{R.layout.include_toolbar});
    }
    private final LinearLayout rootLayout;
    private final TextView cameraText;
    private final TextView storageText;
    private long mDirtyFlags = -1L;

    public ActivitySystemperBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, null));
    }

    private ActivitySystemperBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 local observable ids; the camera row at slot 1, the storage row at slot 3 and the
        // toolbar at slot 5 go to the parent.
        super(bindingComponent, root, 3, (LinearLayout) bindings[1], (LinearLayout) bindings[3], (ToolbarBinding) bindings[5]);
        this.cameraLayout.setTag(null);
        this.storageLayout.setTag(null);
        setContainedBinding(this.toolbar);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.cameraText = (TextView) bindings[2];
        this.cameraText.setTag(null);
        this.storageText = (TextView) bindings[4];
        this.storageText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        // Invalidates the child too, so a full rebind reaches the toolbar's views.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending if this binding or the toolbar has work.
        return toolbar.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((SystemPerViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(SystemPerViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0 to 2 map to bits 0x1, 0x2 and 0x4. The toolbar's 0x4 is tested by no mask, yet the
        // pass it triggers still runs executeBindingsOn(toolbar).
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SystemPerViewModel viewModel = this.mViewModel;
        // 0x19 = cameraPermission 0x1 | view model 0x8 | full 0x10.
        if ((dirtyFlags & 0x19L) != 0) {
            ObservableField<Boolean> camera = viewModel != null ? viewModel.cameraPermission : null;
            updateRegistration(0, camera);
            // Chooses between two fixed labels; a missing field or null value unboxes to false and
            // shows the second label.
            boolean granted = ViewDataBinding.safeUnbox(camera != null ? camera.get() : null);
            TextViewBindingAdapter.setText(this.cameraText, granted ? "已允许" : "去设置");
        }
        // 0x1a = storagePermission 0x2 | view model | full.
        if ((dirtyFlags & 0x1aL) != 0) {
            ObservableField<Boolean> storage = viewModel != null ? viewModel.storagePermission : null;
            updateRegistration(1, storage);
            boolean granted = ViewDataBinding.safeUnbox(storage != null ? storage.get() : null);
            TextViewBindingAdapter.setText(this.storageText, granted ? "已允许" : "去设置");
        }
        // 0x18: the toolbar gets a new view model only on view model change or full rebind.
        if ((dirtyFlags & 0x18L) != 0) {
            this.toolbar.setToolbarViewModel(viewModel != null ? viewModel.self : null);
        }
        // Runs after the toolbar may have received viewModel.self above, so it binds the new value
        // in the same pass.
        executeBindingsOn(toolbar);
    }
}
