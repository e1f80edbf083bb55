/*
 * Keeps one catalog card in step with a WorkCatalogItemViewModel through dirty bits. setViewModel
 * and the list and catalog callbacks set bits and request a rebind, and executeBindings snapshots
 * those bits and applies only the affected views. The view model's workItems list and adapter
 * decide between the grid and the placeholder, its catalog field supplies the title, and its
 * clickCommand is attached to two views. The grid layout manager is installed only on passes that
 * carry bit 3.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.lihang.ShadowLayout;
import com.tallarex.szgt.BR;
import com.tallarex.szgt.model.WorkCatelogModel;
import com.tallarex.szgt.ui.main.work.WorkItemViewModel;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

/**
 * Binds one work catalog item: the catalog's name, either the work item grid or an empty
 * placeholder, and click handling on the image and the right-hand card.
 */
public class WorkCatalogItemBinding extends ItemWorkBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With both null, mapBindings fills all six slots from the views' binding tags alone.
     */
    private static final SparseIntArray sViewsWithIds = null;
    private final TextView catalogNameText;
    private final ImageView imageView;
    private final LinearLayout emptyLayout;
    // bit 0: item list, bit 1: catalog, bit 2: view model, bit 3: initial binding
    private long mDirtyFlags;
    private final RecyclerView recyclerView;
    private final ShadowLayout shadowLayout;
    private final ShadowLayout shadowLayoutRight;

    public WorkCatalogItemBinding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 6, sIncludes, sViewsWithIds));
    }

    private WorkCatalogItemBinding(DataBindingComponent component, View root, Object[] bindings) {
        // Two observed fields, matching updateRegistration ids 0 (item list) and 1 (the
        // catalog).
        super(component, root, 2);
        // Starts with every bit set, and invalidateAll then narrows it to bit 3.
        this.mDirtyFlags = -1L;
        this.shadowLayout = (ShadowLayout) bindings[0];
        this.shadowLayout.setTag(null);
        this.catalogNameText = (TextView) bindings[1];
        this.catalogNameText.setTag(null);
        this.imageView = (ImageView) bindings[2];
        this.imageView.setTag(null);
        this.recyclerView = (RecyclerView) bindings[3];
        this.recyclerView.setTag(null);
        this.emptyLayout = (LinearLayout) bindings[4];
        this.emptyLayout.setTag(null);
        this.shadowLayoutRight = (ShadowLayout) bindings[5];
        this.shadowLayoutRight.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Bit 3 is contained in masks 13, 14 and 12 and is also tested alone for the layout
            // manager, so this pass rebuilds every part of the card.
            this.mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // Only id 2 is handled, the same id announced in setViewModel; any other id returns false.
        // A value that is not a WorkCatalogItemViewModel throws ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((WorkCatalogItemViewModel) variable);
            return true;
        }
        return false;
    }

    @Override // ItemWorkBinding
    public void setViewModel(WorkCatalogItemViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 2 covers the title, list and click sections but not the layout-manager step,
            // which tests bit 3 alone.
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the workItems list and id 1 the catalog field; a change to either only
        // marks its bit, and the views wait for executeBindings.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            return onChangeViewModelEntity((ObservableField) object, fieldId);
        }
        return onChangeViewModelObservableList((ObservableList) object, fieldId);
    }

    private boolean onChangeViewModelObservableList(ObservableList<WorkItemViewModel> observableList, int fieldId) {
        // Only fieldId 0 marks bit 0; returning true asks the framework for a rebind.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeViewModelEntity(ObservableField<WorkCatelogModel> observableField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        Command clickCommand;
        String catalogName;
        long dirtyFlags;
        synchronized (this) {
            // Taken and cleared under the lock, so bits set while this pass runs survive for the
            // next one.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ObservableList<WorkItemViewModel> workItemViewModelObservableList = null;
        ItemBinding<WorkItemViewModel> recyclerAdapter = null;
        WorkCatalogItemViewModel catalogViewModel = this.viewModel;
        String catalogName2 = null;
        int emptyLayoutVisibility = 0;
        int recyclerViewVisibility = 0;
        Command clickCommand2 = null;
        if ((dirtyFlags & 15) != 0) {
            if ((dirtyFlags & 13) != 0) {
                if (catalogViewModel != null) {
                    workItemViewModelObservableList = catalogViewModel.workItems;
                    recyclerAdapter = catalogViewModel.adapter;
                }
                // Registering a null list, as happens when there is no view model, removes the
                // earlier listener for id 0.
                updateRegistration(0, workItemViewModelObservableList);
                // Example: a 3-item list gives size 3 and isEmpty false, so the grid and the image
                // are VISIBLE and the placeholder is GONE. A null list counts as size 0 and shows
                // the placeholder instead.
                boolean isEmpty = (workItemViewModelObservableList != null ? workItemViewModelObservableList.size() : 0) == 0;
                if ((dirtyFlags & 13) != 0) {
                    if (isEmpty) {
                        dirtyFlags |= 32;
                        dirtyFlags |= 128;
                    } else {
                        dirtyFlags |= 16;
                        dirtyFlags |= 64;
                    }
                }
                emptyLayoutVisibility = isEmpty ? View.VISIBLE : View.GONE;
                recyclerViewVisibility = isEmpty ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 14) != 0) {
                ObservableField<WorkCatelogModel> catalog = catalogViewModel != null ? catalogViewModel.catalog : null;
                updateRegistration(1, catalog);
                // A null catalog field or a null stored model leaves catalogName null, and that
                // null goes to the title unchanged.
                WorkCatelogModel model = catalog != null ? catalog.get() : null;
                if (model != null) {
                    catalogName = model.getCatalogName();
                } else {
                    catalogName = null;
                }
                catalogName2 = catalogName;
            }
            // When neither bit 2 nor bit 3 is set, the command becomes null. This causes no
            // change, because the click block applies it only under the same mask 12.
            if ((dirtyFlags & 12) != 0 && catalogViewModel != null) {
                clickCommand = catalogViewModel.clickCommand;
            } else {
                clickCommand = null;
            }
            clickCommand2 = clickCommand;
        }
        if ((dirtyFlags & 14) != 0) {
            TextViewBindingAdapter.setText(this.catalogNameText, catalogName2);
        }
        if ((dirtyFlags & 13) != 0) {
            // The image shares the grid's visibility, so it is hidden together with the grid
            // whenever the list is empty.
            this.imageView.setVisibility(recyclerViewVisibility);
            this.recyclerView.setVisibility(recyclerViewVisibility);
            // Re-applied whenever the list bit, the view model bit or the first-pass bit is set,
            // passing the current item binding and list; with no view model, both are null.
            BindingRecyclerViewAdapters.setAdapter(this.recyclerView, recyclerAdapter, workItemViewModelObservableList, null, null, null, null);
            this.emptyLayout.setVisibility(emptyLayoutVisibility);
        }
        if ((dirtyFlags & 12) != 0) {
            // Both views receive the same command, so a tap on either runs clickCommand.
            ClickBindingAdapter.onClickCommand(this.imageView, clickCommand2, false);
            ClickBindingAdapter.onClickCommand(this.shadowLayoutRight, clickCommand2, false);
        }
        if ((dirtyFlags & 8) != 0) {
            // Runs only on the first pass or after invalidateAll, because setViewModel never sets
            // bit 3; the grid has 4 columns.
            LayoutManagerBindingAdapters.setLayoutManager(this.recyclerView, LayoutManagers.grid(4));
        }
    }
}
