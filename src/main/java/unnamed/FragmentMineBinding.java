/*
 * Declares the view fields and view-model slot of the mine tab's binding. The views arrive already
 * found through the constructor, and the concrete subclass supplies setViewModel.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tallarex.szgt.ui.main.mine.MineViewModel;
import com.tallarex.szgt.view.SmartHeaderHome;

/**
 * Abstract binding of the mine tab: its refresh header and refresh layout.
 */
public abstract class FragmentMineBinding extends ViewDataBinding {
    public final SmartHeaderHome smartHeader;
    public final SmartRefreshLayout refreshLayout;
    protected MineViewModel viewModel;

    protected FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount, SmartHeaderHome smartHeader,
                                  SmartRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.smartHeader = smartHeader;
        this.refreshLayout = refreshLayout;
    }

    public abstract void setViewModel(MineViewModel ViewModel);

    public MineViewModel getViewModel() {
        // Nothing in this class assigns the field, so it stays null unless a subclass stores a
        // view model.
        return viewModel;
    }
}
