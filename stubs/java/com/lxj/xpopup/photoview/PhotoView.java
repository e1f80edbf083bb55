// Stand-in for XPopup's com.lxj.xpopup.photoview.PhotoView (library not served): the feedback
// screens' image preview. Only its ImageView part is called, so it is a plain ImageView.
package com.lxj.xpopup.photoview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class PhotoView extends AppCompatImageView {

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
