/*
 * Holds the main screen's pager, its bottom tab bar and a MainViewModel reference, without binding
 * any expression. setViewModel and invalidateAll set bits and request a rebind, but
 * executeBindings only clears the flags, so the views are never changed here. Callers work with
 * viewPager and bottomTabLayout directly.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.tallarex.szgt.BR;
import com.tallarex.szgt.R;
import com.tallarex.szgt.ui.main.MainViewModel;

import me.majiajie.pagerbottomtabstrip.PageNavigationView;

/**
 * Binding of the main screen: the pager of the three tab pages and the bottom tab bar. Nothing is
 * bound to the view model; the activity drives both views.
 */
public class ActivityMainBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Both views are found by their ids, at slots 1 and 2; slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.viewPager, 1);
        sViewsWithIds.put(R.id.bottomTabLayout, 2);
    }
    public final ViewPager2 viewPager;
    public final PageNavigationView bottomTabLayout;
    protected MainViewModel viewModel;
    private long mDirtyFlags = -1L;

    public ActivityMainBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ActivityMainBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No local fields, since nothing is observed.
        super(bindingComponent, root, 0);
        this.viewPager = (ViewPager2) bindings[1];
        this.bottomTabLayout = (PageNavigationView) bindings[2];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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
            setViewModel((MainViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(MainViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        // This leads to a pass that only clears the flags.
        super.requestRebind();
    }

    /**
     * Returns the last model given to setViewModel, or null if none was set.
     */
    public MainViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no observable is registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flags is the whole pass, so hasPendingBindings returns false after it.
            mDirtyFlags = 0;
        }
    }
}
