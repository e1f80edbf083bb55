/*
 * Declares the view fields and view-model slot of the work page's binding. A concrete subclass
 * finds the views, passes them to this constructor and implements setViewModel.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.stx.xhb.androidx.XBanner;
import com.tallarex.szgt.ui.main.work.WorkViewModel;
import com.tallarex.szgt.view.SmartHeaderHome;
import com.tallarex.szgt.view.VerticalMarqueeLayout;

/**
 * Abstract binding of the work page: the notice marquee, the refresh header and layout, and the
 * banner.
 */
public abstract class FragmentWorkBinding extends ViewDataBinding {
    public final VerticalMarqueeLayout iconList;
    public final SmartHeaderHome smartHeader;
    public final SmartRefreshLayout refreshLayout;
    public final XBanner banner2;
    protected WorkViewModel viewModel;

    protected FragmentWorkBinding(Object _bindingComponent, View _root, int _localFieldCount, VerticalMarqueeLayout iconList,
                                  SmartHeaderHome smartHeader, SmartRefreshLayout refreshLayout, XBanner banner2) {
        // _localFieldCount tells ViewDataBinding how many observables the subclass will register.
        super(_bindingComponent, _root, _localFieldCount);
        this.iconList = iconList;
        this.smartHeader = smartHeader;
        this.refreshLayout = refreshLayout;
        this.banner2 = banner2;
    }

    public abstract void setViewModel(WorkViewModel ViewModel);

    public WorkViewModel getViewModel() {
        // Nothing in this class assigns the field, so this returns null until a subclass stores a
        // view model.
        return viewModel;
    }
}
