/*
 * Hands out one shared GlideEngine, created on the first getInstance call; the method is
 * synchronized, so two threads calling it first cannot create two instances.
 */
package unnamed;

/**
 * The image engine the photo album is given. The album here is the platform's picker, which
 * draws its own images and calls no loading member, so none is held.
 */
public class GlideEngine implements com.huantansheng.easyphotos.engine.ImageEngine {
    private static GlideEngine instance;

    protected GlideEngine() {
    }

    public static synchronized GlideEngine getInstance() {
        if (instance == null) {
            instance = new GlideEngine();
        }
        return instance;
    }
}
