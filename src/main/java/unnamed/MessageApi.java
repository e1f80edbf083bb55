/*
 * Static entry point that gets a HandleCommonApiViewModel from the application-wide factory and
 * calls its pushMsgRead with the id. The factory is built from the Application that ContextHolder
 * holds.
 */
package unnamed;

import android.app.Application;

import com.tallarex.szgt.ui.common.viewmodel.HandleCommonApiViewModel;

/**
 * Marks a push message read on the server through HandleCommonApiViewModel.pushMsgRead.
 */
public class MessageApi {

    public static void pushMsgRead(String id) {
        AppViewModelFactory.getInstance((Application) ContextHolder.getContext())
                .create(HandleCommonApiViewModel.class)
                .pushMsgRead(id);
    }
}
