package unnamed;

import com.huantansheng.easyphotos.EasyPhotos;

/**
 * EasyPhotos' album entry under a lost name.
 */
public class ml extends EasyPhotos {
}
