// Stand-in for XPopup's com.lxj.xpopup.core.BasePopupView (library not served): the popup's view,
// shown in a platform Dialog; the subclass's layout is inflated and onCreate runs on first show.
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import com.lxj.xpopup.enums.PopupAnimation;

public abstract class BasePopupView extends FrameLayout {
    private boolean dismissOnBackPressed = true;
    private boolean dismissOnTouchOutside = true;
    private PopupAnimation popupAnimation;
    private int maxWidth;
    private Dialog dialog;

    public BasePopupView(Context context) {
        super(context);
    }

    /** Set by XPopup.Builder before the popup is shown. */
    public void setShowOptions(boolean dismissOnBackPressed, boolean dismissOnTouchOutside,
                               PopupAnimation popupAnimation, int maxWidth) {
        this.dismissOnBackPressed = dismissOnBackPressed;
        this.dismissOnTouchOutside = dismissOnTouchOutside;
        this.popupAnimation = popupAnimation;
        this.maxWidth = maxWidth;
    }

    protected int getImplLayoutId() {
        return 0;
    }

    /** Where the dialog places the popup. */
    int getGravity() {
        return Gravity.CENTER;
    }

    /** The popup's width in the dialog's window. */
    int getPopupWidth() {
        // maxWidth becomes the window's exact width here, for example 600 gives a 600-pixel-wide
        // window, whereas in XPopup it only caps the popup's width.
        return maxWidth > 0 ? maxWidth : ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    protected void onCreate() {
    }

    public BasePopupView show() {
        if (dialog == null) {
            if (getImplLayoutId() != 0) {
                LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, true);
            }
            dialog = new Dialog(getContext());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(this);
            dialog.setCancelable(dismissOnBackPressed);
            dialog.setCanceledOnTouchOutside(dismissOnTouchOutside);
            Window window = dialog.getWindow();
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(getGravity());
            window.setLayout(getPopupWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
            // Only NoAnimation has an effect here. Any other value, or null, keeps the Dialog's
            // default window animation, whereas XPopup runs its own animators.
            if (popupAnimation == PopupAnimation.NoAnimation) {
                window.setWindowAnimations(0);
            }
            onCreate();
        }
        dialog.show();
        return this;
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
