/*
 * Holds one image URL of a feedback entry and copies it into the list screen's selectedImageUrl
 * when tapped.
 */
package unnamed;

import androidx.databinding.ObservableField;

import com.tallarex.szgt.ui.mine.feedbacklist.FeedbackListViewModel;

/**
 * One image of a feedback entry (item_feedback_list_img); a tap shows it full screen in the list
 * screen's preview.
 */
public class FeedbackListImageViewModel extends ItemViewModel<FeedbackListViewModel> {
    public ObservableField<String> imageUrl = new ObservableField<>();

    public FeedbackListImageViewModel(FeedbackListViewModel viewModel, String url) {
        super(viewModel);
        imageUrl.set(url);
    }

    /**
     * imageUrl is read when the click runs, not when the command is built, so a later imageUrl.set
     * changes what gets selected.
     */
    public Command clickCommand = new Command(() -> parent.selectedImageUrl.set(imageUrl.get()));
}
