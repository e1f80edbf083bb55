package unnamed;

import android.content.Context;

/**
 * {@link ScreenUtils} under a lost name.
 */
public final class fs0 {

    private fs0() {
    }

    public static int getScreenWidth(Context context) {
        return ScreenUtils.getScreenWidth(context);
    }
}
