/*
 * Creates one shared set of three executors when the class initializes and serves them through
 * static getters: an I/O pool and a UI-thread executor, both taken from ThreadPools, plus a
 * DirectExecutor.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

/** Global executor instances. */
public final class AppExecutors {

  private static final AppExecutors INSTANCE = new AppExecutors();

  private final ExecutorService ioExecutor;
  private final Executor immediateExecutor;
  private final Executor uiExecutor;

  private AppExecutors() {
    this.ioExecutor = ThreadPools.ioExecutor();
    this.immediateExecutor = new DirectExecutor();
    this.uiExecutor = ThreadPools.uiThreadExecutor();
  }

  /** Shared executor service. */
  static ExecutorService getIoExecutor() {
    return INSTANCE.ioExecutor;
  }

  /** Executor that runs tasks on the calling thread. */
  public static Executor immediate() {
    return INSTANCE.immediateExecutor;
  }

  /** Executor for the UI thread. */
  public static Executor uiThread() {
    return INSTANCE.uiExecutor;
  }

  /**
   * Runs each command synchronously inside execute(), so the caller blocks until it finishes and
   * any exception thrown by the task reaches the caller.
   */
  static final class DirectExecutor implements Executor {
    @Override
    public final void execute(@NonNull Runnable command) {
      command.run();
    }
  }
}
