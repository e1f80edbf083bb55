/*
 * Wraps one submitted feedback in an observable field and turns its comma-separated imageUrl into
 * image row view models, bound to item_feedback_list_img through the viewModel variable.
 */
package unnamed;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

import com.tallarex.szgt.BR;
import com.tallarex.szgt.R;
import com.tallarex.szgt.model.FeedbackModel;
import com.tallarex.szgt.ui.mine.feedbacklist.FeedbackListViewModel;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

/**
 * One submitted feedback of the feedback list (item_feedback_list), with its images
 * (item_feedback_list_img) from the comma-separated imageUrl.
 */
public class FeedbackListItemViewModel extends ItemViewModel<FeedbackListViewModel> {
    public ObservableField<FeedbackModel> entity = new ObservableField<>();
    public ObservableList<FeedbackListImageViewModel> observableImgList = new ObservableArrayList<>();
    public ItemBinding<FeedbackListImageViewModel> adapter = ItemBinding.of(BR.viewModel, R.layout.item_feedback_list_img);

    /**
     * model must not be null, since its imageUrl is read directly.
     */
    public FeedbackListItemViewModel(FeedbackListViewModel viewModel, FeedbackModel model) {
        super(viewModel);
        entity.set(model);
        // When StringUtils.isNull reports true, the list stays empty. Otherwise each part becomes
        // one image, in order: "a.png,b.png" gives two, each passed through
        // ImageUrlHelper.getIconUrl. split drops trailing empty parts, so "a.png," gives one.
        if (!StringUtils.isNull(model.getImageUrl())) {
            for (String path : model.getImageUrl().split(",")) {
                // Each image gets the list screen's view model as its parent, not this item, so a
                // tap reaches the shared preview.
                observableImgList.add(new FeedbackListImageViewModel(viewModel, ImageUrlHelper.getIconUrl(path)));
            }
        }
    }
}
