/*
 * One row of the organisation tree, owned by an OrganizaViewModel. The isOrganiza flag decides
 * which of the two observable models the row stands for and what a tap does. A unit row hands its
 * OrganizaModel back to the parent's selectOrganiza. A user row sends its UserInfoModel to
 * UserInfoActivity under the "model" key.
 */
package unnamed;

import android.os.Bundle;

import androidx.databinding.ObservableField;

import com.tallarex.szgt.model.OrganizaModel;
import com.tallarex.szgt.model.UserInfoModel;
import com.tallarex.szgt.ui.contacts.organiza.OrganizaViewModel;
import com.tallarex.szgt.ui.contacts.userinfo.UserInfoActivity;

/**
 * One row of the organisation browser: a unit (item_organiza_department), whose tap opens its
 * level, or a user (item_organiza_user), whose tap opens the contact card.
 */
public class OrganizaItemViewModel extends ItemViewModel<OrganizaViewModel> {
    public boolean isOrganiza;
    public ObservableField<OrganizaModel> organiza = new ObservableField<>();
    public ObservableField<UserInfoModel> userInfo = new ObservableField<>();

    /**
     * A tap reads only the model that matches isOrganiza, so the other one may be passed as null.
     */
    public OrganizaItemViewModel(OrganizaViewModel viewModel, boolean isOrganiza, OrganizaModel organizaModel, UserInfoModel userInfoModel) {
        super(viewModel);
        this.isOrganiza = isOrganiza;
        organiza.set(organizaModel);
        userInfo.set(userInfoModel);
    }

    public Command clickCommand = new Command(() -> {
        if (isOrganiza) {
            parent.selectOrganiza(organiza.get());
        } else {
            Bundle bundle = new Bundle();
            bundle.putSerializable("model", userInfo.get());
            parent.startActivity(UserInfoActivity.class, bundle);
        }
    });
}
