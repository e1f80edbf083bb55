package unnamed;

/**
 * EasyPhotos' selection callback under the name a screen uses.
 */
public abstract class SelectResultListener extends com.huantansheng.easyphotos.callback.SelectCallback {
}
