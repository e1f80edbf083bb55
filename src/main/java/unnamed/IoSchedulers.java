/*
 * Exposes the app-wide io executor from AppExecutors and wraps any executor as an RxJava
 * Scheduler; each call to io returns a new Scheduler that runs work on that executor's threads.
 */
package unnamed;

import java.util.concurrent.Executor;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

/**
 * The io side of SchedulerTransformer (RxUtil2's scheduler helper, which is not served): the
 * shared io executor and a Scheduler over an executor.
 */
public final class IoSchedulers {

    private IoSchedulers() {
    }

    public static Executor getIOExecutor() {
        return AppExecutors.getIoExecutor();
    }

    public static Scheduler io(Executor executor) {
        return Schedulers.from(executor);
    }
}
