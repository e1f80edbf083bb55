package unnamed;

import com.tallarex.mvvm.base.BaseViewModel;

/**
 * The base of a list item's view model: holds the screen's view model as viewModel.
 */
public class BaseViewModel2<VM extends BaseViewModel> {

    protected VM viewModel;

    public BaseViewModel2(VM viewModel) {
        this.viewModel = viewModel;
    }
}
