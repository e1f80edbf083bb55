/*
 * Glide cache key that joins the app-version signature with the current night-mode bits, so day
 * and night loads get different cache entries. obtain builds it from a Context, and equals,
 * hashCode and updateDiskCacheKey each use both parts.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;

import java.nio.ByteBuffer;
import java.security.MessageDigest;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.signature.ApplicationVersionSignature;
import com.bumptech.glide.util.Util;

public final class UiModeCacheKey implements Key {
  private final int uiMode;
  private final Key delegateKey;

  private UiModeCacheKey(int uiMode, Key signature) {
    this.uiMode = uiMode;
    this.delegateKey = signature;
  }

  public static Key obtain(Context context) {
    Key signature = ApplicationVersionSignature.obtain(context);
    // Masking with UI_MODE_NIGHT_MASK keeps only the night bits, so other uiMode changes do not
    // split the cache.
    int currentNightMode =
        context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;

    return new UiModeCacheKey(currentNightMode, signature);
  }

  @Override
  public boolean equals(Object o) {
    if (o instanceof UiModeCacheKey) {
      UiModeCacheKey other = (UiModeCacheKey) o;
      return uiMode == other.uiMode && delegateKey.equals(other.delegateKey);
    }
    return false;
  }

  @Override
  public int hashCode() {
    return Util.hashCode(delegateKey, uiMode);
  }

  @Override
  public void updateDiskCacheKey(MessageDigest messageDigest) {
    delegateKey.updateDiskCacheKey(messageDigest);
    // The mode goes in as four big-endian bytes after the delegate's bytes, so the disk key
    // differs per mode.
    messageDigest.update(ByteBuffer.allocate(4).putInt(uiMode).array());
  }
}
