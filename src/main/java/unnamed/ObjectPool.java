/*
 * obtain hands out a queued instance or, when the queue is empty, a new one from create; offer
 * keeps at most 20 returned instances.
 */
package unnamed;

import java.util.Queue;
import com.bumptech.glide.util.Util;

abstract class ObjectPool<T extends Poolable> {
    private final Queue<T> pool = Util.createQueue(20);

    T obtain() {
        T result = pool.poll();
        return result == null ? create() : result;
    }

    abstract T create();

    public void offer(T poolable) {
        if (pool.size() < 20) {
            pool.offer(poolable);
        }
    }
}
