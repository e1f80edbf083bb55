package unnamed;

/**
 * {@link ScreenUtils} under a lost name.
 */
public class fs0 extends ScreenUtils {
}
