/*
 * Keeps the notice list screen in step with a NoticeListViewModel. setViewModel, or a change in
 * one of its three observables, sets a dirty bit and asks for a rebind. executeBindings later
 * takes a snapshot of the bits, clears them, and refreshes only the views whose mask overlaps that
 * snapshot. The keyword flows both ways: into the edit text from the view model, and back through
 * keywordCallback when the user types. Commands for back, clear, search, refresh and load more are
 * reattached only when the view model changes. The text watcher and the linear layout manager are
 * set only on a full rebind.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tallarex.szgt.BR;
import com.tallarex.szgt.ui.work.noticelist.NoticeListViewModel;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;

/**
 * Binds activity_noticelist: back, the title keyword (two-way), clear (shown after a search),
 * search, pull to refresh and load more, and the notices. Dirty bits: 0x1 keyword, 0x2
 * clearVisible, 0x4 items, 0x8 view model, 0x10 full rebind.
 */
public class ActivityNoticelistBinding extends NoticeListBinding {
    private final LinearLayout rootLayout;
    private final ImageView backImage;
    private final TextView clearText;
    private final TextView searchText;
    private final RecyclerView recyclerView;
    /**
     * Fires on each edit of the search box and writes the text into viewModel.keyword. With no
     * view model, or no keyword field, the edit stays in the view only. It reads the binding's
     * viewModel at call time, so it follows later view model changes without being set again.
     */
    private final InverseBindingListener keywordCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            NoticeListViewModel viewModel = ActivityNoticelistBinding.this.viewModel;
            if (viewModel != null && viewModel.keyword != null) {
                viewModel.keyword.set(TextViewBindingAdapter.getTextString(searchEditText));
            }
        }
    };
    /**
     * Starts with every bit set, so bindings count as pending until the first pass clears them;
     * the constructor's invalidateAll narrows this to the full-rebind bit.
     */
    private long mDirtyFlags = -1L;

    public ActivityNoticelistBinding(DataBindingComponent bindingComponent, View root) {
        // 7 is the number of binding slots, indices 0 to 6 below, with the edit text at 2 and the
        // refresh layout at 5 going to the parent class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, null));
    }

    private ActivityNoticelistBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the count of local observable ids, 0 keyword, 1 clearVisible and 2 items, which
        // updateRegistration and onFieldChange share.
        super(bindingComponent, root, 3, (EditText) bindings[2], (SmartRefreshLayout) bindings[5]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.backImage = (ImageView) bindings[1];
        this.backImage.setTag(null);
        this.searchEditText.setTag(null);
        this.clearText = (TextView) bindings[3];
        this.clearText.setTag(null);
        this.searchText = (TextView) bindings[4];
        this.searchText.setTag(null);
        this.refreshLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[6];
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Schedules the first pass; if no view model is set by then, every group binds null
        // values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. 0x10 alone falls inside every mask in executeBindings, so
            // it forces all groups, including the text watcher and layout manager group.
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
            setViewModel((NoticeListViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(NoticeListViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only whole-object notifications for ids 0 to 2 count; for example, id 1 gives 1L << 1 =
        // 0x2, the clearVisible bit.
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
        // Snapshot and clear under the lock, so a change that arrives during the pass sets its bit
        // again and gets a later pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NoticeListViewModel viewModel = this.viewModel;
        // 0x19 = keyword 0x1 | view model 0x8 | full 0x10.
        if ((dirtyFlags & 0x19L) != 0) {
            ObservableField<String> keyword = viewModel != null ? viewModel.keyword : null;
            // Moves the id 0 listener to the current keyword field, dropping any listener on a
            // previous view model's field.
            updateRegistration(0, keyword);
            TextViewBindingAdapter.setText(this.searchEditText, keyword != null ? keyword.get() : null);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            ObservableField<Boolean> clearVisible = viewModel != null ? viewModel.clearVisible : null;
            updateRegistration(1, clearVisible);
            // A null field or null value unboxes to false, so the clear button stays gone until
            // clearVisible holds true.
            boolean visible = ViewDataBinding.safeUnbox(clearVisible != null ? clearVisible.get() : null);
            this.clearText.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            ObservableList<NoticeItemViewModel> items = viewModel != null ? viewModel.items : null;
            updateRegistration(2, items);
            // With no view model both the item binding and the list are null.
            BindingRecyclerViewAdapters.setAdapter(this.recyclerView, viewModel != null ? viewModel.itemBinding : null, items, null, null, null, null);
        }
        // 0x18 = view model | full: the five commands change only when a new view model is set.
        if ((dirtyFlags & 0x18L) != 0) {
            ClickBindingAdapter.onClickCommand(this.backImage, viewModel != null ? viewModel.backCommand : null, false);
            ClickBindingAdapter.onClickCommand(this.clearText, viewModel != null ? viewModel.clearCommand : null, false);
            ClickBindingAdapter.onClickCommand(this.searchText, viewModel != null ? viewModel.searchCommand : null, false);
            ImageUrlBindingAdapter.onRefreshAndLoadMoreCommand(this.refreshLayout, viewModel != null ? viewModel.refreshCommand : null, viewModel != null ? viewModel.loadMoreCommand : null);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.searchEditText, null, null, null, keywordCallback);
            this.recyclerView.setLayoutManager(LayoutManagers.linear().create(this.recyclerView));
        }
    }
}
