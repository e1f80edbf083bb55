package unnamed;

import android.content.Context;

/**
 * The popup builder under the name some screens use: XPopup's builder.
 */
public class XPopup extends com.lxj.xpopup.XPopup {

    public static class ConfirmDialogBuilder extends com.lxj.xpopup.XPopup.Builder {
        public ConfirmDialogBuilder(Context context) {
            super(context);
        }
    }
}
