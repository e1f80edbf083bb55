/*
 * Row view model for the completed list. It holds the row's text in an observable field for
 * binding and a click command that shows a toast.
 */
package unnamed;

import androidx.databinding.ObservableField;

import com.tallarex.szgt.ui.work.applyforcomplete.ApplyForCompleteViewModel;

/**
 * One row of the completed tab (item_applyfor_complete), as ApplyForPendingItemViewModel is for
 * the pending tab.
 */
public class ApplyForCompleteItemViewModel extends ListItemViewModel<ApplyForCompleteViewModel> {

    public ObservableField<String> text = new ObservableField<>();

    public Command clickCommand = new Command(() -> {
        // The toast text is fixed; the row's own text is not used here.
        ToastUtil.showShort("点击查看");
    });

    public ApplyForCompleteItemViewModel(ApplyForCompleteViewModel viewModel, String textData) {
        super(viewModel);
        text.set(textData);
    }
}
