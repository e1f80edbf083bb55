/*
 * Hosts an AppCompat dialog built with the fragment's theme and maps the fragment's dialog styles
 * onto it. STYLE_NO_INPUT makes the window ignore focus and touches and, like STYLE_NO_FRAME and
 * STYLE_NO_TITLE, removes the title bar. STYLE_NORMAL leaves the dialog unchanged.
 */
package unnamed;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialog;

/**
 * {@link androidx.fragment.app.DialogFragment} that creates a {@link ThemedDialog}
 * and applies the fragment's style to it.
 */
public class ThemedDialogFragment extends androidx.fragment.app.DialogFragment {
    @Override
    public Dialog onCreateDialog(@Nullable final Bundle savedInstanceState) {
        return new AppCompatDialog(getContext(), getTheme());
    }

    @Override
    public void setupDialog(@NonNull final Dialog dialog, final int style) {
        if (!(dialog instanceof AppCompatDialog)) {
            // Dialogs of other types get the framework's own style handling.
            super.setupDialog(dialog, style);
            return;
        }
        final AppCompatDialog themedDialog = (AppCompatDialog) dialog;
        switch (style) {
            case STYLE_NO_INPUT:
                dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
                        WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                // fall through...
            case STYLE_NO_FRAME:
            case STYLE_NO_TITLE:
                // The AppCompat request is used so the title is removed on the dialog's support
                // action bar decor.
                themedDialog.supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        }
    }
}
