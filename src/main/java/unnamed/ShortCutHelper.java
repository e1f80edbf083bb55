/*
 * Maps a shortcut key to an activity and asks the MainViewModel to start it. An unknown key does
 * nothing, while a null key makes the String switch throw NullPointerException.
 */
package unnamed;

import com.tallarex.szgt.ui.contacts.organiza.OrganizaActivity;
import com.tallarex.szgt.ui.main.MainViewModel;
import com.tallarex.szgt.ui.mine.feedback.FeedbackActivity;
import com.tallarex.szgt.ui.work.noticeclassify.NoticeClassifyActivity;

/**
 * Opens the screen a launcher shortcut names; the keys are the shortCuts extras of
 * res/xml/shortcuts.xml.
 */
public class ShortCutHelper {

    public static void openShortCuts(MainViewModel viewModel, String key) {
        // Matching is exact and case-sensitive, so each case must equal its shortcut's extra
        // character for character.
        switch (key) {
            case "notice":
                viewModel.startActivity(NoticeClassifyActivity.class);
                break;
            case "organiza":
                viewModel.startActivity(OrganizaActivity.class);
                break;
            case "feedback":
                viewModel.startActivity(FeedbackActivity.class);
                break;
        }
    }
}
