/*
 * Generic item base whose protected viewModel field is set once in the constructor and lets
 * subclasses call the screen view model.
 */
package unnamed;

import com.tallarex.mvvm.base.BaseViewModel;

/**
 * The base of a list item's view model: holds the screen's view model as viewModel.
 */
public class ListItemViewModel<VM extends BaseViewModel> {

    protected VM viewModel;

    public ListItemViewModel(VM viewModel) {
        this.viewModel = viewModel;
    }
}
