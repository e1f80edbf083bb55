package unnamed;

/**
 * {@link GlideEngine} under the name a screen uses.
 */
public class ImageEngine extends GlideEngine {
}
