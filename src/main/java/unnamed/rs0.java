package unnamed;

/**
 * EasyPhotos' selection callback under a lost name.
 */
public abstract class rs0 extends com.huantansheng.easyphotos.callback.SelectCallback {
}
