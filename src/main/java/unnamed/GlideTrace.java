/*
 * A tracing hook whose section calls all do nothing, so callers can bracket work with beginSection
 * and endSection at no cost; truncateTag caps tag length.
 */
package unnamed;

public final class GlideTrace {
    private GlideTrace() {}

    /**
     * Tags longer than 127 characters are cut to their first 126.
     */
    private static String truncateTag(String tag) {
        // For example, a 127-character tag passes unchanged and a 128-character one comes back
        // with 126 characters.
        if (tag.length() > 127) return tag.substring(0, 126);
        else return tag;
    }

    /**
     * Every section method here has an empty body, so calls have no effect.
     */
    public static void beginSection(String label) {
    }

    public static void beginSectionFormat(String format, Object param0) {
    }

    public static void beginSectionFormat(String format, Object param0, Object param1) {
    }

    public static void beginSectionFormat(String format, Object param0, Object param1, Object param2) {
    }

    public static void endSection() {
    }
}
