/*
 * Drives the organisation browser screen from an OrganizaViewModel through five observables:
 * search text, the searching flag, the navigation stack, the current level's content items and the
 * search results. Each observable, and the view model, owns a dirty bit. Setters and change
 * callbacks set bits and request a rebind, and executeBindings applies only the groups whose masks
 * they hit. The searching flag switches two layouts at once. Either the search list and clear
 * button show, or the breadcrumb and content list show. Commands are bound on view model change;
 * the text watcher and the three layout managers only on a full rebind.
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
import com.tallarex.szgt.ui.contacts.organiza.OrganizaViewModel;
import com.tallarex.szgt.view.SmartHeaderHome;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

/**
 * Binds activity_organiza: the search box (two-way with searchText), search and clear, the
 * breadcrumb, the level's units and users, and the search results shown while searching. Dirty
 * bits: 0x1 searchText, 0x2 searching, 0x4 navigationStack, 0x8 contentItems, 0x10
 * searchResults, 0x20 view model, 0x40 full rebind.
 */
public class ActivityOrganizaBinding extends OrganizaBinding {
    private final LinearLayout rootLayout;
    private final ImageView backImage;
    private final TextView searchButton;
    private final TextView clearButton;
    private final RecyclerView contentList;
    private final RecyclerView searchList;
    /**
     * Copies the search box text into viewModel.searchText on every edit, skipping when there is
     * no view model or field. It reads the current viewModel each time, so it is registered only
     * once.
     */
    private final InverseBindingListener searchTextCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            OrganizaViewModel viewModel = ActivityOrganizaBinding.this.viewModel;
            if (viewModel != null && viewModel.searchText != null) {
                viewModel.searchText.set(TextViewBindingAdapter.getTextString(searchEdit));
            }
        }
    };
    /**
     * All bits set until the constructor's invalidateAll narrows them to the full-rebind bit 0x40.
     */
    private long mDirtyFlags = -1L;

    public ActivityOrganizaBinding(DataBindingComponent bindingComponent, View root) {
        // 10 binding slots, indices 0 to 9; slots 2, 5, 6 and 7 go to the parent class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, null));
    }

    private ActivityOrganizaBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 local observable ids, matching the range onFieldChange accepts and the ids 0 to 4 used
        // by updateRegistration.
        super(bindingComponent, root, 5, (EditText) bindings[2], (RecyclerView) bindings[5],
                (SmartHeaderHome) bindings[7], (SmartRefreshLayout) bindings[6]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.backImage = (ImageView) bindings[1];
        this.backImage.setTag(null);
        this.searchEdit.setTag(null);
        this.searchButton = (TextView) bindings[3];
        this.searchButton.setTag(null);
        this.clearButton = (TextView) bindings[4];
        this.clearButton.setTag(null);
        this.navigationList.setTag(null);
        this.refreshLayout.setTag(null);
        ((View) bindings[7]).setTag(null);
        this.contentList = (RecyclerView) bindings[8];
        this.contentList.setTag(null);
        this.searchList = (RecyclerView) bindings[9];
        this.searchList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 lies inside every mask below, so a full rebind runs every group.
            mDirtyFlags = 0x40L;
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
            setViewModel((OrganizaViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(OrganizaViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The lists report item changes under other field ids; only whole changes rebind.
        if (fieldId == BR._all && localFieldId >= 0 && localFieldId < 5) {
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
        // Snapshot and clear under the lock; changes during the pass set bits for a later pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OrganizaViewModel viewModel = this.viewModel;
        // 0x61 = searchText 0x1 | view model 0x20 | full 0x40.
        if ((dirtyFlags & 0x61L) != 0) {
            ObservableField<String> searchText = viewModel != null ? viewModel.searchText : null;
            // Re-points listener id 0 at the current view model's field, dropping the old one.
            updateRegistration(0, searchText);
            TextViewBindingAdapter.setText(this.searchEdit, searchText != null ? searchText.get() : null);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            ObservableField<Boolean> searching = viewModel != null ? viewModel.searching : null;
            updateRegistration(1, searching);
            // A missing field or null value gives false. That means not searching: the search list
            // and clear button are gone, and the breadcrumb and content list are visible.
            boolean isSearching = ViewDataBinding.safeUnbox(searching != null ? searching.get() : null);
            this.clearButton.setVisibility(isSearching ? View.VISIBLE : View.GONE);
            this.searchList.setVisibility(isSearching ? View.VISIBLE : View.GONE);
            this.navigationList.setVisibility(isSearching ? View.GONE : View.VISIBLE);
            this.contentList.setVisibility(isSearching ? View.GONE : View.VISIBLE);
        }
        // 0x64 = navigationStack 0x4 | view model | full.
        if ((dirtyFlags & 0x64L) != 0) {
            ObservableList<NavigationItemViewModel> navigationStack = viewModel != null ? viewModel.navigationStack : null;
            updateRegistration(2, navigationStack);
            BindingRecyclerViewAdapters.setAdapter(this.navigationList, viewModel != null ? viewModel.navigationItemBinding : null, navigationStack, null, null, null, null);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            ObservableList<OrganizaItemViewModel> contentItems = viewModel != null ? viewModel.contentItems : null;
            updateRegistration(3, contentItems);
            // The content list's binding is wrapped with ItemBinding.of, while the breadcrumb and
            // search lists take their bindings as they are.
            BindingRecyclerViewAdapters.setAdapter(this.contentList, viewModel != null ? ItemBinding.of(viewModel.contentItemBinding) : null, contentItems, null, null, null, null);
        }
        // 0x70 = searchResults 0x10 | view model | full.
        if ((dirtyFlags & 0x70L) != 0) {
            ObservableList<OrganizaItemState> searchResults = viewModel != null ? viewModel.searchResults : null;
            updateRegistration(4, searchResults);
            BindingRecyclerViewAdapters.setAdapter(this.searchList, viewModel != null ? viewModel.searchItemBinding : null, searchResults, null, null, null, null);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            ClickBindingAdapter.onClickCommand(this.backImage, viewModel != null ? viewModel.backCommand : null, false);
            ClickBindingAdapter.onClickCommand(this.searchButton, viewModel != null ? viewModel.searchCommand : null, false);
            ClickBindingAdapter.onClickCommand(this.clearButton, viewModel != null ? viewModel.clearSearchCommand : null, false);
            // Only load more is wired; the refresh slot gets null.
            ImageUrlBindingAdapter.onRefreshAndLoadMoreCommand(this.refreshLayout, null, viewModel != null ? viewModel.loadMoreCommand : null);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.searchEdit, null, null, null, searchTextCallback);
            // The breadcrumb scrolls horizontally; the content and search lists use the default
            // linear layout.
            this.navigationList.setLayoutManager(LayoutManagers.linear(RecyclerView.HORIZONTAL, false).create(this.navigationList));
            this.contentList.setLayoutManager(LayoutManagers.linear().create(this.contentList));
            this.searchList.setLayoutManager(LayoutManagers.linear().create(this.searchList));
        }
    }
}
