/*
 * Static factories for executors: each ioExecutor call builds a new cached thread pool, and
 * uiThreadExecutor returns Glide's executor for the main thread.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The executors AppExecutors is built from: a shared pool for io work and the main thread.
 */
final class ThreadPools {

    private ThreadPools() {
    }

    static ExecutorService ioExecutor() {
        return Executors.newCachedThreadPool();
    }

    static Executor uiThreadExecutor() {
        return com.bumptech.glide.util.Executors.mainThreadExecutor();
    }
}
