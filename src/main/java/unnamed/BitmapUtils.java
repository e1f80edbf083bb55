/*
 * Encodes a bitmap into an in-memory byte array for sending.
 */
package unnamed;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

/**
 * Bitmap to bytes for upload.
 */
public class BitmapUtils {

    /** The bitmap as PNG bytes (quality is passed to the encoder, which PNG ignores). */
    public static byte[] compressImage(Bitmap bitmap, int quality) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, quality, out);
        // The whole bitmap is encoded with no scaling, so the result grows with its pixel count.
        return out.toByteArray();
    }
}
