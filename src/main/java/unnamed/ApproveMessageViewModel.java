/*
 * Item view model for one message row. It holds the message and a read flag, and its open command
 * marks the message read through MessageApi and opens EnterH5Activity with the message's app id
 * and URL.
 */
package unnamed;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.databinding.ObservableField;

import com.tallarex.szgt.model.MessageListModel;
import com.tallarex.szgt.ui.common.enterh5.EnterH5Activity;
import com.tallarex.szgt.ui.work.approve.ApproveViewModel;

public class ApproveMessageViewModel extends ListItemViewModel<ApproveViewModel> {

    public ObservableField<MessageListModel> message=new ObservableField<>();

    public ObservableField<Boolean> viewStatus= new ObservableField<>(false);

    /**
     * Marking read and opening are separate checks: a message without appId or appUrl can still be
     * marked read, and viewStatus turns true only when the page is opened.
     */
    public Command openCommand= new Command<>(() -> {
        if (message.get()!=null){
            if (!message.get().isViewStatus()&&!TextUtils.isEmpty(message.get().getMessageId())){
                MessageApi.pushMsgRead(message.get().getMessageId());
            }
            if (!TextUtils.isEmpty(message.get().getAppId())&& !TextUtils.isEmpty(message.get().getAppUrl())){
                viewStatus.set(true);
                Bundle bundle =new Bundle();
                bundle.putString("appId",message.get().getAppId());
                bundle.putString("appUrl",message.get().getAppUrl());
                viewModel.startActivity(EnterH5Activity.class,bundle);
            }
        }

    });


    /**
     * entity must be non-null, since isViewStatus() is called on it.
     */
    public ApproveMessageViewModel(ApproveViewModel viewModel, MessageListModel entity) {
        super(viewModel);
        message.set(entity);
        viewStatus.set(entity.isViewStatus());
    }
}
