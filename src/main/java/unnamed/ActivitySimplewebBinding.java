/*
 * Shows a web page screen with an included toolbar, a progress bar and a WebView, driven by a
 * SimpleWebViewModel. Only loading is observed here, and its value sets the progress bar visible
 * or gone. The toolbar receives viewModel.self when the view model changes. As a contained
 * binding, the toolbar is invalidated, queried for pending work and given the lifecycle owner
 * along with the parent, and its bindings run at the end of every pass.
 */
package unnamed;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.tallarex.szgt.BR;
import com.tallarex.szgt.R;
import com.tallarex.szgt.ui.common.simpleweb.SimpleWebViewModel;

/**
 * Binds the simple web screen: the included toolbar gets the view model, the progress bar shows
 * while loading. Bits: 0x1 loading, 0x2 view model, 0x4 full rebind.
 */
public class ActivitySimplewebBinding extends SimpleWebBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(4);
    static {
        // The toolbar layout is included under root slot 0 and its binding lands in slot 1; slots
        // 2 and 3 are the progress bar and the WebView.
        sIncludes.setIncludes(0, new String[]{"include_toolbar"}, new int[]{1}, new int[]{R.layout.include_toolbar});
    }
    private final LinearLayout rootLayout;
    private long mDirtyFlags = -1L;

    public ActivitySimplewebBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, null));
    }

    private ActivitySimplewebBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 local observable id: 0, the loading field.
        super(bindingComponent, root, 1, (ToolbarBinding) bindings[1], (ProgressBar) bindings[2], (WebView) bindings[3]);
        setContainedBinding(this.toolbar);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressBar.setTag(null);
        this.webView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        // Invalidates the toolbar as well, so a full rebind reaches its views.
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
            setViewModel((SimpleWebViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(SimpleWebViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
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
        // Local id 0 is loading; its whole-object change sets 0x1.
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
        SimpleWebViewModel viewModel = this.viewModel;
        // 0x7 = loading 0x1 | view model 0x2 | full 0x4.
        if ((dirtyFlags & 0x7L) != 0) {
            ObservableField<Boolean> loading = viewModel != null ? viewModel.loading : null;
            // Moves the id 0 listener to the current view model's loading field.
            updateRegistration(0, loading);
            // A missing field or null value unboxes to false, so the bar stays gone until loading
            // holds true.
            boolean show = ViewDataBinding.safeUnbox(loading != null ? loading.get() : null);
            this.progressBar.setVisibility(show ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.toolbar.setToolbarViewModel(viewModel != null ? viewModel.self : null);
        }
        // Runs the toolbar's pending bindings after it may have received a new view model above.
        executeBindingsOn(toolbar);
    }
}
