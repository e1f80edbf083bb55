/*
 * Item view model for one NoticeListModel. Its click builds a Bundle holding the entity's appId
 * and asks the parent view model to start NoticeListActivity with it.
 */
package unnamed;

import android.os.Bundle;

import androidx.databinding.ObservableField;

import com.tallarex.szgt.model.NoticeListModel;
import com.tallarex.szgt.ui.work.noticeclassify.NoticeClassifyViewModel;
import com.tallarex.szgt.ui.work.noticelist.NoticeListActivity;

/**
 * One notice category (an app's notices, item_noticeclassify); a tap opens that app's notice list.
 */
public class NoticeClassifyItem extends ItemViewModel<NoticeClassifyViewModel> {
    public ObservableField<NoticeListModel> model = new ObservableField<>();

    public NoticeClassifyItem(NoticeClassifyViewModel viewModel, NoticeListModel entity) {
        super(viewModel);
        model.set(entity);
    }

    public Command itemClick = new Command(() -> {
        Bundle bundle = new Bundle();
        // model.get() must be non-null here, so a click on an item built with a null entity
        // throws.
        bundle.putString("appId", model.get().getAppId());
        parent.startActivity(NoticeListActivity.class, bundle);
    });
}
