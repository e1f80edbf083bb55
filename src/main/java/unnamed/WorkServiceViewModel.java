/*
 * Row view model whose two constructors bind the same service entity to different tap actions,
 * both calling modifyWork on the owning screen's view model with the service id.
 */
package unnamed;

import androidx.databinding.ObservableField;

import com.tallarex.mvvm.base.BaseViewModel;
import com.tallarex.szgt.model.WorkServiceModel;
import com.tallarex.szgt.ui.work.customwork.CustomWorkViewModel;
import com.tallarex.szgt.ui.work.searchcustomwork.SearchCustomWorkViewModel;

/**
 * One service row of a catalog. In CustomWork it is an enabled service and a tap removes it; in
 * SearchCustomWork a tap follows or unfollows it.
 */
public class WorkServiceViewModel extends ListItemViewModel<BaseViewModel> {

    public ObservableField<WorkServiceModel> entity = new ObservableField<>();

    public Command clickCommand;

    public WorkServiceViewModel(CustomWorkViewModel viewModel, WorkServiceModel model) {
        super(viewModel);
        entity.set(model);
        // The flag is always false here, whatever the entity holds.
        clickCommand = new Command<>(() -> viewModel.modifyWork(entity.get().getId(), false));
    }

    public WorkServiceViewModel(SearchCustomWorkViewModel viewModel, WorkServiceModel model) {
        super(viewModel);
        entity.set(model);
        // The flag is the inverse of the current state: an enabled service sends false, a disabled
        // one true.
        clickCommand = new Command<>(() -> viewModel.modifyWork(entity.get().getId(), !entity.get().isEnabled()));
    }
}
