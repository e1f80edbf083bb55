/*
 * Row view model holding one WorkServiceModel. A tap sends the service id and the opposite of its
 * enabled flag to the parent view model's modifyWork.
 */
package unnamed;

import androidx.databinding.ObservableField;

import com.tallarex.szgt.model.WorkServiceModel;
import com.tallarex.szgt.ui.work.customwork.CustomWorkViewModel;

/**
 * One service of the catalog's list of all services (item_customwork_all); a tap adds it to the
 * work page, or removes it when it is there.
 */
public class CustomWorkServiceViewModel extends ItemViewModel<CustomWorkViewModel> {
    public ObservableField<WorkServiceModel> entity = new ObservableField<>();

    public CustomWorkServiceViewModel(CustomWorkViewModel viewModel, WorkServiceModel model) {
        super(viewModel);
        entity.set(model);
    }

    /**
     * Reads entity at tap time. For example, a service whose enabled flag is true is sent with
     * false.
     */
    public Command clickCommand = new Command(() -> parent.modifyWork(entity.get().getId(), !entity.get().isEnabled()));
}
