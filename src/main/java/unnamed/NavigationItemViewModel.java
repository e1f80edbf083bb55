/*
 * Item view model that holds one navigation bean plus selected and expanded flags, all observable
 * by the layout.
 */
package unnamed;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.tallarex.szgt.bean.OrganizaNavigationBean;
import com.tallarex.szgt.ui.contacts.organiza.OrganizaViewModel;

/**
 * One level of the organisation breadcrumb (item_organiza_navigation); a tap goes back to it.
 */
public class NavigationItemViewModel extends ItemViewModel<OrganizaViewModel> {
    public ObservableField<OrganizaNavigationBean> navigationBean = new ObservableField<>();
    public ObservableBoolean selected = new ObservableBoolean(false);
    public ObservableBoolean expanded = new ObservableBoolean(false);

    public NavigationItemViewModel(OrganizaViewModel viewModel, OrganizaNavigationBean bean) {
        super(viewModel);
        navigationBean.set(bean);
    }

    /**
     * The click hands this item to the parent's selectNavigation. Because the lambda captures
     * this, the parent knows which level was tapped.
     */
    public Command clickCommand = new Command(() -> parent.selectNavigation(this));
}
