package unnamed;

import android.content.Context;

/**
 * XPopup under a lost name; {@code w71.b} is its builder.
 */
public class w71 extends XPopup {

    public static class b extends ConfirmDialogBuilder {
        public b(Context context) {
            super(context);
        }

        @Override
        public b maxWidth(int maxWidth) {
            super.maxWidth(maxWidth);
            return this;
        }
    }
}
