/*
 * Row state for one user hit of the organisation search, owned by an OrganizaViewModel. A tap puts
 * the UserInfoModel into a Bundle under "model" as a Serializable and asks the parent to start
 * UserInfoActivity with it. OrganizaItemViewModel uses the same key for its user rows.
 */
package unnamed;

import android.os.Bundle;

import androidx.databinding.ObservableField;

import com.tallarex.szgt.model.UserInfoModel;
import com.tallarex.szgt.ui.contacts.organiza.OrganizaViewModel;
import com.tallarex.szgt.ui.contacts.userinfo.UserInfoActivity;

/**
 * One user found by the organisation search (item_organiza_search); a tap opens the contact card.
 */
public class OrganizaItemState extends ItemViewModel<OrganizaViewModel> {
    public ObservableField<UserInfoModel> entity = new ObservableField<>();

    public OrganizaItemState(OrganizaViewModel viewModel, UserInfoModel model) {
        super(viewModel);
        entity.set(model);
    }

    public OrganizaViewModel getViewModel() {
        return parent;
    }

    public Command clickCommand = new Command(() -> {
        Bundle bundle = new Bundle();
        bundle.putSerializable("model", entity.get());
        parent.startActivity(UserInfoActivity.class, bundle);
    });
}
