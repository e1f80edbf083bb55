/*
 * Decodes an image file to a bitmap, then re-encodes it as JPEG at falling quality until it fits a
 * size limit.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;

/**
 * Image files to upload-sized bytes.
 */
public class ImageUtils {

    /** The image file at this path, decoded. */
    public static Bitmap imageToBitmap(String path) {
        // BitmapFactory returns null when the file cannot be decoded.
        return BitmapFactory.decodeFile(path);
    }

    /**
     * The bitmap as JPEG bytes of at most maxKb kilobytes where the quality allows: the quality
     * starts at 100 and drops by 10 while the result is larger, down to 10.
     */
    public static byte[] compressImage(Bitmap bitmap, int maxKb) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        // With maxKb 200 the limit is 204800 bytes; a bitmap that encodes to 300 KB at quality 100
        // is tried again at 90, 80 and so on until it fits or reaches 10.
        while (out.size() > maxKb * 1024 && quality > 10) {
            quality -= 10;
            // The buffer is reset so each attempt replaces the last one's bytes instead of adding
            // to them.
            out.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        return out.toByteArray();
    }
}
