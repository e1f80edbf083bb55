package unnamed;

import java.util.Queue;
import com.bumptech.glide.util.LruCache;
import com.bumptech.glide.util.Util;

/**
 * Facilitates mapping a set of parameters to an instance of B with the help of a
 * cache
 */
public class MultiKeyLruCache<A, B> {
    /**
     * Keys are pooled. get borrows a key only for the lookup, and put hands a key to the cache,
     * which returns it to the pool on removal.
     */
    private final LruCache<PooledKey<A>, B> lruCache;

    /**
     * Default constructor
     */
    public MultiKeyLruCache() {
        // The default limit of 250 is passed straight to the underlying cache.
        this(250);
    }

    /**
     * Constructor with the cache size arg
     *
     * @param size the maximum size of the lru cache
     */
    public MultiKeyLruCache(long size) {
        lruCache = new LruCache<PooledKey<A>, B>(size) {
            @Override
            protected void onItemEvicted(PooledKey<A> key, B value) {
                // The removed key goes back to the pool, so it must not be used after removal.
                key.release();
            }
        };
    }

    /**
     * Clear the cache
     */
    public void clear() {
        lruCache.clearMemory();
    }

    /**
     * Return and instance of B for the given params
     *
     * @param model  the params used to look up the required B
     * @param width  the first size value of the key
     * @param height the second size value of the key
     * @return the cached value or null
     */
    public B get(A model, int width, int height) {
        PooledKey<A> key = PooledKey.obtain(model, width, height);
        B result = lruCache.get(key);
        // The lookup key is released at once, because the cache holds its own key from put.
        key.release();
        return result;
    }

    /**
     * Map the params with the given B to the given width and height
     *
     * @param model  the core argument of the key
     * @param width  the first size value of the key
     * @param height the second size value of the key
     * @param object the object to associate with the arguments
     */
    public void put(A model, int width, int height, B object) {
        PooledKey<A> key = PooledKey.obtain(model, width, height);
        // The key now belongs to the cache until entryRemoved releases it, so it is not released
        // here.
        lruCache.put(key, object);
    }

    static final class PooledKey<A> {
        /**
         * The pool is shared by every cache instance, so all pool access locks on the queue
         * itself.
         */
        private static final Queue<PooledKey<?>> KEY_POOL = Util.createQueue(0);
        private int width;
        private int height;
        private A model;

        private PooledKey() {
        }

        static <A> PooledKey<A> obtain(A model, int width, int height) {
            PooledKey<A> result;
            synchronized (KEY_POOL) {
                result = (PooledKey<A>) KEY_POOL.poll();
            }

            if (result == null) {
                result = new PooledKey<>();
            }

            // Pooled keys are always re-initialized, so old field values never reach a lookup.
            result.init(model, width, height);
            return result;
        }

        private void init(A model, int width, int height) {
            this.model = model;
            this.width = width;
            this.height = height;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj instanceof PooledKey) {
                PooledKey<A> other = (PooledKey<A>) obj;
                // model must be non-null, because equals and hashCode call its methods directly.
                return width == other.width
                        && height == other.height
                        && model.equals(other.model);
            } else {
                return false;
            }
        }

        @Override
        public int hashCode() {
            // For example, height 2, width 3 and model hash 5 give (2*31+3)*31+5 = 2020.
            int result = height;
            result = 31 * result + width;
            result = 31 * result + model.hashCode();
            return result;
        }

        public void release() {
            synchronized (KEY_POOL) {
                KEY_POOL.offer(this);
            }
        }
    }
}
