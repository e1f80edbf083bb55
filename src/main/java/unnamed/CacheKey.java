package unnamed;

import androidx.annotation.NonNull;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * 缓存键：通过把自身写入消息摘要来生成磁盘缓存的键。
 */
public interface CacheKey {
    /**
     * Fixed UTF-8 keeps the digest bytes independent of the platform default charset.
     */
    Charset UTF8_CHARSET = Charset.forName("UTF-8");

    /**
     *将此抽象实例更新为生成的 hash.
     *
     * @param messageDigest 更新消息摘要
     */
    void updateDiskCacheKey(@NonNull MessageDigest messageDigest);

    //将此实例与另一个CacheKey实例进行比较。
    @Override
  boolean equals(Object o);

    //the hash code for this object
    @Override
  int hashCode();
}
