/*
 * Runs a Task as an RxJava chain: one emission of its input, doInIOThread on the io scheduler,
 * then doInUIThread on the main thread; disposing the returned Disposable drops work not yet
 * delivered.
 */
package unnamed;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

/**
 * Runs a Task: its io step on the io scheduler, its ui step on the main thread.
 */
public class ThreadUtils {

    public static <T, R> Disposable executeAsyncTask(final Task<T, R> task) {
        return Observable.just(task.getInData())
                .observeOn(Schedulers.io())
                .map(new Function<T, R>() {
                    @Override
                    public R apply(T t) {
                        // RxJava 2 map rejects null, so a null result skips doInUIThread and, with
                        // no error consumer, goes to the global Rx error handler.
                        return task.doInIOThread(t);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<R>() {
                    @Override
                    public void accept(R r) {
                        task.doInUIThread(r);
                    }
                });
    }
}
