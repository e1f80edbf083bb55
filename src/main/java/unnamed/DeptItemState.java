/*
 * Row model that holds one UserInfoModel and, on a tap, asks the contacts view model to open
 * UserInfoActivity with that model in a bundle.
 */
package unnamed;

import android.os.Bundle;

import androidx.databinding.ObservableField;

import com.tallarex.szgt.model.UserInfoModel;
import com.tallarex.szgt.ui.contacts.userinfo.UserInfoActivity;
import com.tallarex.szgt.ui.main.contacts.ContactsViewModel;

/**
 * A row of the department contact list; a tap opens the contact card.
 */
public class DeptItemState extends ListItemViewModel<ContactsViewModel> {

    public ObservableField<UserInfoModel> userInfo = new ObservableField<>();

    public Command clickCommand = new Command<>(() -> {
        Bundle bundle = new Bundle();
        // Uses the same key "model" as ContactItemState, so UserInfoActivity gets the same bundle
        // shape from either list.
        bundle.putSerializable("model", userInfo.get());
        viewModel.startActivity(UserInfoActivity.class, bundle);
    });

    public DeptItemState(ContactsViewModel viewModel, UserInfoModel entity) {
        super(viewModel);
        userInfo.set(entity);
    }
}
