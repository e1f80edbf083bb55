/*
 * Wraps one MessageListModel as a row owned by a NoticeListViewModel. The constructor copies the
 * model's read flag into viewStatus, which the row observes. On a tap, the row reports an unread
 * message that has an id to the server. Then, only when the model has both an app id and an app
 * URL, it flips viewStatus to true and asks the parent to open EnterH5Activity with those two
 * values.
 */
package unnamed;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.databinding.ObservableField;

import com.tallarex.szgt.model.MessageListModel;
import com.tallarex.szgt.ui.common.enterh5.EnterH5Activity;
import com.tallarex.szgt.ui.work.noticelist.NoticeListViewModel;

/**
 * One notice of an app's notice list (item_noticelist); a tap marks it read and opens its H5 app,
 * as an alert of the approve list does.
 */
public class NoticeItemViewModel extends ItemViewModel<NoticeListViewModel> {
    public ObservableField<MessageListModel> entity = new ObservableField<>();
    public ObservableField<Boolean> viewStatus = new ObservableField<>(false);

    public NoticeItemViewModel(NoticeListViewModel viewModel, MessageListModel model) {
        super(viewModel);
        entity.set(model);
        viewStatus.set(model.isViewStatus());
    }

    public NoticeListViewModel getViewModel() {
        return parent;
    }

    public Command onClickCommand = new Command(() -> {
        MessageListModel model = entity.get();
        // Both checks are needed: an already read notice is not reported again, and a notice
        // without an id is never sent.
        if (!model.isViewStatus() && !TextUtils.isEmpty(model.getMessageId())) {
            MessageApi.pushMsgRead(model.getMessageId());
        }
        if (!TextUtils.isEmpty(model.getAppId()) && !TextUtils.isEmpty(model.getAppUrl())) {
            viewStatus.set(true);
            Bundle bundle = new Bundle();
            bundle.putString("appId", model.getAppId());
            bundle.putString("appUrl", model.getAppUrl());
            parent.startActivity(EnterH5Activity.class, bundle);
        }
    });
}
