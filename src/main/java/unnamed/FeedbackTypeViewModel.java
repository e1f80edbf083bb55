/*
 * Holds one feedback issue type and its checked flag, and reports each tap to the feedback
 * screen's view model.
 */
package unnamed;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.tallarex.szgt.model.FeedbackTypeModel;
import com.tallarex.szgt.ui.mine.feedback.FeedbackViewModel;

/**
 * One issue type of the feedback screen (item_feedback_type); a tap checks it, or unchecks it when
 * it was checked, and makes it the selected type.
 */
public class FeedbackTypeViewModel extends ItemViewModel<FeedbackViewModel> {
    public ObservableField<FeedbackTypeModel> typeModel = new ObservableField<>();
    public ObservableBoolean checked = new ObservableBoolean(false);

    public FeedbackTypeViewModel(FeedbackViewModel viewModel, FeedbackTypeModel model) {
        super(viewModel);
        typeModel.set(model);
    }

    /**
     * The flag is flipped before selectType, so the parent sees the new state. A second tap flips
     * it back to false and still calls selectType.
     */
    public Command clickCommand = new Command(() -> {
        checked.set(!checked.get());
        parent.selectType(this);
    });
}
