// Stand-in for EasyPhotos' com.huantansheng.easyphotos.EasyPhotos (library not served): the album
// entry point; see Builder.AlbumBuilder for what the album does here.
package com.huantansheng.easyphotos;

import androidx.fragment.app.FragmentActivity;

import com.huantansheng.easyphotos.engine.ImageEngine;

public class EasyPhotos {

    public static Builder.AlbumBuilder createAlbum(FragmentActivity activity, boolean isShowCamera,
                                                   boolean useWidth, ImageEngine imageEngine) {
        // imageEngine is ignored here, unlike EasyPhotos, which loads album thumbnails through it.
        return new Builder.AlbumBuilder(activity, isShowCamera);
    }
}
