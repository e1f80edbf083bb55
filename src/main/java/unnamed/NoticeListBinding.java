/*
 * Abstract data-binding base for the notice list screen. It exposes the search EditText and the
 * SmartRefreshLayout as public final fields, so the screen can reach them directly. It also holds
 * the NoticeListViewModel that the subclass stores in setViewModel.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import androidx.databinding.ViewDataBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tallarex.szgt.ui.work.noticelist.NoticeListViewModel;

/**
 * Binding base of activity_noticelist: the search box and the refresh layout;
 * ActivityNoticelistBinding binds the rest.
 */
public abstract class NoticeListBinding extends ViewDataBinding {
    public final EditText searchEditText;
    public final SmartRefreshLayout refreshLayout;

    protected NoticeListViewModel viewModel;

    /**
     * The two views are passed in by the subclass after it has mapped them out of the layout.
     */
    protected NoticeListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            EditText searchEditText, SmartRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.searchEditText = searchEditText;
        this.refreshLayout = refreshLayout;
    }

    public abstract void setViewModel(NoticeListViewModel viewModel);
}
