package unnamed;

/**
 * EasyPhotos' selection callback under the name a screen uses.
 */
public abstract class SelectCallback extends com.huantansheng.easyphotos.callback.SelectCallback {
}
