/*
 * Item view model for one pending-application row: it holds the row's text and a click command
 * that only shows a fixed short toast.
 */
package unnamed;

import androidx.databinding.ObservableField;

import com.tallarex.szgt.ui.work.applyforpending.ApplyForPendingViewModel;

public class ApplyForPendingItemViewModel extends ListItemViewModel<ApplyForPendingViewModel> {

    public ObservableField<String> text = new ObservableField<>();
    public Command clickCommand = new Command(() -> {
        ToastUtil.showShort("点击查看");
    });

    public ApplyForPendingItemViewModel(ApplyForPendingViewModel viewModel,String textData) {
        super(viewModel);
        text.set(textData);

    }
}
