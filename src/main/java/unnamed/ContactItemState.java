/*
 * Row model that holds one UserInfoModel and, on a tap, asks the contacts view model to open
 * UserInfoActivity.
 */
package unnamed;

import android.os.Bundle;

import androidx.databinding.ObservableField;

import com.tallarex.szgt.model.UserInfoModel;
import com.tallarex.szgt.ui.contacts.userinfo.UserInfoActivity;
import com.tallarex.szgt.ui.main.contacts.ContactsViewModel;

/**
 * A search result row of the contacts tab; a tap opens the contact card.
 */
public class ContactItemState extends ListItemViewModel<ContactsViewModel> {

    public ObservableField<UserInfoModel> userInfo = new ObservableField<>();

    public Command clickCommand = new Command<>(() -> {
        Bundle bundle = new Bundle();
        // Reads the field at tap time, so the model set last is the one sent, under the key
        // "model".
        bundle.putSerializable("model", userInfo.get());
        viewModel.startActivity(UserInfoActivity.class, bundle);
    });

    public ContactItemState(ContactsViewModel viewModel, UserInfoModel entity) {
        super(viewModel);
        userInfo.set(entity);
    }

    /**
     * Returns the ContactsViewModel that was passed to the constructor.
     */
    public ContactsViewModel getViewModel() {
        return viewModel;
    }
}
