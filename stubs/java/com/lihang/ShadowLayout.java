// Stand-in for ShadowLayout's com.lihang.ShadowLayout (library not served): the layouts use it as a
// plain container with an ordinary background, so it is a FrameLayout.
package com.lihang;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ShadowLayout extends FrameLayout {

    public ShadowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
