/*
 * Text made only of whitespace, such as a tab and a space, also counts as null, because trim
 * removes both.
 */
package unnamed;

/**
 * String checks of the feedback screens.
 */
public final class StringUtils {

    private StringUtils() {
    }

    /**
     * True for null, empty or blank text.
     */
    public static boolean isNull(String str) {
        return str == null || str.trim().isEmpty();
    }
}
