package unnamed;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.Objects;
import java.util.concurrent.Callable;

import io.reactivex.Scheduler;
import io.reactivex.android.plugins.RxAndroidPlugins;

/** Android-specific Schedulers. */
public final class AndroidSchedulers {
  /**
   * The hook receives a Callable, so the holder's scheduler and its main-looper Handler are only
   * built when the hook calls it.
   */
  private static final Scheduler mainThreadScheduler = RxAndroidPlugins.initMainThreadScheduler(new Callable<Scheduler>() {
    @Override
    public Scheduler call() throws Exception {
      return AndroidSchedulers.MainThreadHolder.scheduler;
    }
  });

  private AndroidSchedulers() {
    throw new AssertionError("No instances.");
  }

  /** A {@link Scheduler} which executes actions on the Android main thread. */
  public static Scheduler mainThread() {
    // Goes through the plugin on every call, so an override installed later still applies.
    return RxAndroidPlugins.onMainThreadScheduler(mainThreadScheduler);
  }

  /** A {@link Scheduler} which executes actions on {@code looper}. */
  public static Scheduler from(Looper looper) {
    return from(looper, false);
  }

  /** A {@link Scheduler} which executes actions on {@code looper}. */
  @SuppressLint("NewApi")
  public static Scheduler from(Looper looper, boolean async) {
    Objects.requireNonNull(looper, "looper == null");

    // Below API 16, async is forced off. From 16 to 21 it is probed, because setAsynchronous may
    // be absent there.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
      async = false;
    } else if (async && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP_MR1) {
      // Confirm that the method is available on this API level.
      Message message = Message.obtain();
      try {
        message.setAsynchronous(true);
      } catch (NoSuchMethodError e) {
        async = false;
      }
      // Recycled whether or not the probe threw, returning the message to the pool.
      message.recycle();
    }

    return io.reactivex.android.schedulers.AndroidSchedulers.from(looper, async);
  }

  private static final class MainThreadHolder {
    /**
     * Built on first access of the holder. Main-thread work is always posted synchronously.
     */
    static final Scheduler scheduler = io.reactivex.android.schedulers.AndroidSchedulers.from(Looper.getMainLooper(), false);
  }
}
