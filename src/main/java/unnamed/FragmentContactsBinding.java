/*
 * Connects a ContactsViewModel to the contacts layout. Edits in searchInput flow back into
 * searchName through searchInputWatcher. A changed searchName or searchMode sets its dirty bit
 * through onFieldChange, and requestRebind then runs executeBindings. That pass takes a snapshot
 * of the bits and clears them under lock, then updates only the views whose mask matches.
 * Commands, adapters and layout managers are rebound when the view model changes or on a full
 * rebind, because the binding does not observe them.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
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
import com.tallarex.szgt.ui.main.contacts.ContactsViewModel;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

/**
 * Binds the contacts tab: the search key (two-way), search, reset and organisation rows, pull to
 * refresh and load more, and the department list or the search results as searchMode says. Bits: 0x1
 * searchName, 0x2 searchMode, 0x4 deptItems, 0x8 contactItems, 0x10 view model, 0x20 full rebind.
 */
public class FragmentContactsBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final EditText searchInput;
    public final SmartRefreshLayout refreshLayout;
    private final LinearLayout rootLayout;
    private final TextView searchText;
    private final TextView resetText;
    private final LinearLayout organizaLayout;
    private final RecyclerView deptList;
    private final RecyclerView searchList;
    protected ContactsViewModel viewModel;
    // writes the text of searchInput back into viewModel.searchName
    private InverseBindingListener searchInputWatcher = new InverseBindingListener() {
        // Runs on each text edit once a full-rebind pass has installed it with setTextWatcher;
        // with no view model or no searchName, the edit is not written back.
        @Override
        public void onChange() {
            ContactsViewModel viewModel = FragmentContactsBinding.this.viewModel;
            if (viewModel != null && viewModel.searchName != null) {
                // Setting the value notifies searchName, which sets bit 0x1 and rebinds
                // searchInput; TextViewBindingAdapter.setText returns early when the text is
                // unchanged, so this round trip does not reset the field.
                viewModel.searchName.set(TextViewBindingAdapter.getTextString(searchInput));
            }
        }
    };
    /**
     * All bits are set until the constructor's invalidateAll narrows them to 0x20, so the first
     * pass binds everything.
     */
    private long mDirtyFlags = -1L;

    public FragmentContactsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private FragmentContactsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 here is the number of observables that executeBindings registers, as local ids 0
        // to 3; the 8 passed to mapBindings is the root plus seven views, indexed 0 to 7 below.
        super(bindingComponent, root, 4);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.searchInput = (EditText) bindings[1];
        this.searchInput.setTag(null);
        this.searchText = (TextView) bindings[2];
        this.searchText.setTag(null);
        this.resetText = (TextView) bindings[3];
        this.resetText.setTag(null);
        this.organizaLayout = (LinearLayout) bindings[4];
        this.organizaLayout.setTag(null);
        this.refreshLayout = (SmartRefreshLayout) bindings[5];
        this.refreshLayout.setTag(null);
        this.deptList = (RecyclerView) bindings[6];
        this.deptList.setTag(null);
        this.searchList = (RecyclerView) bindings[7];
        this.searchList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than or-ed, because 0x20 is part of every mask in executeBindings.
            mDirtyFlags = 0x20L;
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
            setViewModel((ContactsViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(ContactsViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    public ContactsViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A list reports its own changes to its adapter; only a new list instance needs a rebind.
        if (fieldId != 0 || localFieldId > 1) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Reading and zeroing in one locked step means a change during the pass sets fresh
            // bits for the next one.
            mDirtyFlags = 0;
        }
        ContactsViewModel viewModel = this.viewModel;
        // Both observables are read before the masks so that any block can use them; with no view
        // model both are null.
        ObservableField<String> searchName = viewModel != null ? viewModel.searchName : null;
        ObservableField<Boolean> searchMode = viewModel != null ? viewModel.searchMode : null;
        if ((dirtyFlags & 0x31L) != 0) {
            // Re-registering moves local field 0's listener to the current searchName, so the
            // field of a replaced view model stops triggering rebinds.
            updateRegistration(0, searchName);
            TextViewBindingAdapter.setText(this.searchInput, searchName != null ? searchName.get() : null);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            updateRegistration(1, searchMode);
            // In search mode the results show in place of the department list.
            boolean searching = ViewDataBinding.safeUnbox(searchMode != null ? searchMode.get() : null);
            this.deptList.setVisibility(searching ? View.GONE : View.VISIBLE);
            this.searchList.setVisibility(searching ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            ObservableList<DeptItemState> deptItems = viewModel != null ? viewModel.deptItems : null;
            updateRegistration(2, deptItems);
            ItemBinding<DeptItemState> deptItemBinding = viewModel != null ? viewModel.deptItemBinding : null;
            // With no view model, both the list and the item binding are null here.
            BindingRecyclerViewAdapters.setAdapter(this.deptList, deptItemBinding, deptItems, null, null, null, null);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            ObservableList<ContactItemState> contactItems = viewModel != null ? viewModel.contactItems : null;
            updateRegistration(3, contactItems);
            ItemBinding<ContactItemState> contactItemBinding = viewModel != null ? viewModel.contactItemBinding : null;
            // Search results go to searchList with their own item binding, separate from the
            // department adapter.
            BindingRecyclerViewAdapters.setAdapter(this.searchList, contactItemBinding, contactItems, null, null, null, null);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // These commands are plain fields, so they are rebound only when the view model
            // changes or on a full rebind (mask 0x30); a missing command is passed as null.
            ClickBindingAdapter.onClickCommand(this.searchText, viewModel != null ? viewModel.searchCommand : null, false);
            ClickBindingAdapter.onClickCommand(this.resetText, viewModel != null ? viewModel.resetCommand : null, false);
            ClickBindingAdapter.onClickCommand(this.organizaLayout, viewModel != null ? viewModel.organizaCommand : null, false);
            ImageUrlBindingAdapter.onRefreshAndLoadMoreCommand(this.refreshLayout, viewModel != null ? viewModel.refreshCommand : null,
                    viewModel != null ? viewModel.loadMoreCommand : null);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // The watcher and the two layout managers are installed once per full rebind; without
            // the watcher, edits would not reach searchName.
            TextViewBindingAdapter.setTextWatcher(this.searchInput, null, null, null, searchInputWatcher);
            LayoutManagerBindingAdapters.setLayoutManager(this.deptList, LayoutManagers.linear());
            LayoutManagerBindingAdapters.setLayoutManager(this.searchList, LayoutManagers.linear());
        }
    }
}
