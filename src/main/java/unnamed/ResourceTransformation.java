/*
 * Declares a Glide resource transform taking target width and height, whose identity also feeds
 * the disk cache key.
 */
package unnamed;

import android.content.Context;

import java.security.MessageDigest;
import com.bumptech.glide.load.engine.Resource;

public interface ResourceTransformation<T> extends CacheKey {
  Resource<T> transform(Context context, Resource<T> resource, int outWidth, int outHeight);

  @Override
  void updateDiskCacheKey(MessageDigest messageDigest);
}
