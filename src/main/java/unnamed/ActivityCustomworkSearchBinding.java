/*
 * Binds the custom-work search screen to a SearchCustomWorkViewModel, with the keyword bound both
 * ways. From model to view, keyword changes (slot 0) and item-list changes (slot 1) set dirty
 * bits, and executeBindings pushes the text and the adapter. From view to model, a text watcher
 * installed on the full rebind calls keywordCallback, which writes the edited text back into
 * keyword. Edits reach the model only while one is set: with no model or no keyword field, typed
 * text is not stored.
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
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.tallarex.szgt.BR;
import com.tallarex.szgt.ui.work.searchcustomwork.SearchCustomWorkViewModel;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;

/**
 * Binds activity_customwork_search: back, the keyword (two-way), clear, search and the catalog's
 * services. Dirty bits: 0x1 keyword, 0x2 items, 0x4 view model, 0x8 full rebind.
 */
public class ActivityCustomworkSearchBinding extends SearchCustomWorkBinding {
    private final LinearLayout rootLayout;
    private final ImageView backImage;
    private final TextView clearText;
    private final TextView searchText;
    private final RecyclerView recyclerView;
    /**
     * Runs on each edit of searchEditText and stores its text into the current model's keyword.
     * The model is read from the field at call time, so it follows setViewModel.
     */
    private final InverseBindingListener keywordCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            SearchCustomWorkViewModel viewModel = ActivityCustomworkSearchBinding.this.viewModel;
            // Writing keyword reports a slot 0 change and leads to a later setText.
            // TextViewBindingAdapter.setText leaves the view alone when the text is unchanged, so
            // this round trip does not loop.
            if (viewModel != null && viewModel.keyword != null) {
                viewModel.keyword.set(TextViewBindingAdapter.getTextString(searchEditText));
            }
        }
    };
    private long mDirtyFlags = -1L;

    public ActivityCustomworkSearchBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots: the root and five bound child views. Slot 2 is the edit text held by the base
        // class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, null));
    }

    private ActivityCustomworkSearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 goes to the base class as searchEditText, so its tag is cleared below through
        // that field.
        super(bindingComponent, root, 2, (EditText) bindings[2]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.backImage = (ImageView) bindings[1];
        this.backImage.setTag(null);
        this.searchEditText.setTag(null);
        this.clearText = (TextView) bindings[3];
        this.clearText.setTag(null);
        this.searchText = (TextView) bindings[4];
        this.searchText.setTag(null);
        this.recyclerView = (RecyclerView) bindings[5];
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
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
            setViewModel((SearchCustomWorkViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(SearchCustomWorkViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the keyword field and slot 1 the item list. Example: a keyword change sets 1L
        // << 0 = 0x1.
        if (fieldId == BR._all && (localFieldId == 0 || localFieldId == 1)) {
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
        SearchCustomWorkViewModel viewModel = this.viewModel;
        // 0xd is 0x1 | 0x4 | 0x8: a keyword change, a new model or a full rebind.
        if ((dirtyFlags & 0xdL) != 0) {
            ObservableField<String> keyword = viewModel != null ? viewModel.keyword : null;
            updateRegistration(0, keyword);
            // A null model, field or value gives null text.
            TextViewBindingAdapter.setText(this.searchEditText, keyword != null ? keyword.get() : null);
        }
        // 0xe is 0x2 | 0x4 | 0x8, so a keyword change alone does not rebuild the adapter.
        if ((dirtyFlags & 0xeL) != 0) {
            ObservableList<WorkServiceViewModel> items = viewModel != null ? viewModel.items : null;
            updateRegistration(1, items);
            BindingRecyclerViewAdapters.setAdapter(this.recyclerView, viewModel != null ? viewModel.itemBinding : null, items, null, null, null, null);
        }
        // The commands are plain fields, rebound only for a new model or a full rebind (0xc).
        if ((dirtyFlags & 0xcL) != 0) {
            ClickBindingAdapter.onClickCommand(this.backImage, viewModel != null ? viewModel.backCommand : null, false);
            ClickBindingAdapter.onClickCommand(this.clearText, viewModel != null ? viewModel.clearCommand : null, false);
            ClickBindingAdapter.onClickCommand(this.searchText, viewModel != null ? viewModel.searchCommand : null, false);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The watcher is installed once, on the full rebind. It reads the model at call time,
            // so it needs no reinstall for each model.
            TextViewBindingAdapter.setTextWatcher(this.searchEditText, null, null, null, keywordCallback);
            this.recyclerView.setLayoutManager(LayoutManagers.linear().create(this.recyclerView));
        }
    }
}
