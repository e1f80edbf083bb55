/*
 * Measures and empties cache directories by walking them recursively. Both public methods take an
 * array of directories and treat each one on its own.
 */
package unnamed;

import java.io.File;
import java.math.BigDecimal;

/**
 * Size and cleaning of cache directories.
 */
public final class CacheUtils {

    private CacheUtils() {
    }

    /**
     * Deletes the contents of each directory (the directories stay). True when all was deleted.
     */
    public static boolean cleanCustomCacheDir(File[] dirs) {
        boolean clean = true;
        for (File dir : dirs) {
            File[] children = dir.listFiles();
            // listFiles returns null for a missing path or a non-directory; such an entry is
            // skipped and not counted as a failure.
            if (children == null) {
                continue;
            }
            for (File child : children) {
                // &= keeps false once any child fails, while the deletion of the rest goes on.
                clean &= delete(child);
            }
        }
        return clean;
    }

    /**
     * The total size of the files under the directories, formatted as B, KB, MB or GB.
     */
    public static String getCacheSize(File[] dirs) {
        long size = 0;
        for (File dir : dirs) {
            size += sizeOf(dir);
        }
        return format(size);
    }

    private static boolean delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                // Children go first because a directory can only be deleted once it is empty.
                // Their results are not checked; a leftover child makes file.delete() fail.
                delete(child);
            }
        }
        return file.delete();
    }

    private static long sizeOf(File file) {
        File[] children = file.listFiles();
        if (children == null) {
            // A null listing means either a plain file, which counts its length, or a path that
            // cannot be listed, which counts 0.
            return file.isFile() ? file.length() : 0;
        }
        long size = 0;
        for (File child : children) {
            size += sizeOf(child);
        }
        return size;
    }

    private static String format(long size) {
        if (size < 1024) {
            return size + "B";
        }
        String[] units = {"KB", "MB", "GB"};
        BigDecimal value = new BigDecimal(size);
        BigDecimal divisor = new BigDecimal(1024);
        String unit = "KB";
        for (String u : units) {
            // Dividing by 1024 always ends in a finite decimal, so this exact divide never throws.
            // For example, 1536 bytes gives 1.5, which is under 1024, so the result is "1.50KB".
            value = value.divide(divisor);
            unit = u;
            // Stops at the first unit under 1024; past GB the value keeps the GB unit however
            // large it is.
            if (value.compareTo(divisor) < 0) {
                break;
            }
        }
        return value.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + unit;
    }
}
