/*
 * Item view model for one catalog on the work page: the constructor fills a grid of
 * WorkItemViewModels from the catalog's enabled services, and a click opens CustomWorkActivity
 * with the catalog id as code.
 */
package unnamed;

import android.os.Bundle;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

import com.tallarex.szgt.BR;
import com.tallarex.szgt.R;
import com.tallarex.szgt.model.WorkCatelogModel;
import com.tallarex.szgt.model.WorkServiceModel;
import com.tallarex.szgt.ui.main.work.WorkItemViewModel;
import com.tallarex.szgt.ui.main.work.WorkViewModel;
import com.tallarex.szgt.ui.work.customwork.CustomWorkActivity;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

/**
 * A service catalog of the work page: its name and the grid of its enabled services; its edit
 * opens CustomWork for the catalog.
 */
public class WorkCatalogItemViewModel extends ListItemViewModel<WorkViewModel> {

    public ObservableField<WorkCatelogModel> catalog = new ObservableField<>();

    public ObservableList<WorkItemViewModel> workItems = new ObservableArrayList<>();

    /**
     * Each grid item binds to the viewModel variable of sub_item_work.
     */
    public ItemBinding<WorkItemViewModel> adapter = ItemBinding.of(BR.viewModel, R.layout.sub_item_work);

    public Command clickCommand = new Command<>(() -> {
        Bundle bundle = new Bundle();
        // Reads the catalog when clicked, not when built, so a later catalog.set changes the id
        // sent.
        bundle.putString("code", catalog.get().getId());
        viewModel.startActivity(CustomWorkActivity.class, bundle);
    });

    public WorkCatalogItemViewModel(WorkViewModel viewModel, WorkCatelogModel catalog) {
        super(viewModel);
        this.catalog.set(catalog);
        // A null list leaves the grid empty; catalog itself must not be null. Example: three
        // services with one disabled give two items, in list order.
        if (catalog.getList() != null) {
            for (WorkServiceModel service : catalog.getList()) {
                if (service.isEnabled()) {
                    workItems.add(new WorkItemViewModel(viewModel, service));
                }
            }
        }
    }
}
