package unnamed;

import com.huantansheng.easyphotos.EasyPhotos;

/**
 * EasyPhotos' album entry under the name a screen uses.
 */
public class PhotoPicker extends EasyPhotos {
}
