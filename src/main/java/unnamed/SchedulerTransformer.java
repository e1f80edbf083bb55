/*
 * Applies one of four thread-routing recipes, chosen by schedulerType, to Observable, Flowable,
 * Single, Maybe and Completable sources, so any of them can be routed through compose(). Every
 * apply overload runs the same switch. subscribeOn and unsubscribeOn move subscription and
 * disposal onto an IO scheduler built from ioExecutor, while observeOn picks where downstream
 * callbacks run: the Android main thread or that IO scheduler. Both fields are read when apply is
 * called, so the fluent setters affect only sources transformed afterwards.
 */
package unnamed;

import com.xuexiang.rxutil2.rxjava.scheduler.SchedulerType;

import java.util.concurrent.Executor;
import io.reactivex.ObservableTransformer;
import io.reactivex.FlowableTransformer;
import io.reactivex.SingleTransformer;
import io.reactivex.MaybeTransformer;
import io.reactivex.CompletableTransformer;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Maybe;
import io.reactivex.MaybeSource;
import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.Flowable;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import org.reactivestreams.Publisher;

public class SchedulerTransformer<T> implements ObservableTransformer<T, T>, FlowableTransformer<T, T>, SingleTransformer<T, T>, MaybeTransformer<T, T>, CompletableTransformer
{

    //线程调度类型
    private SchedulerType schedulerType;

    //io线程池
    private Executor ioExecutor;

    /**
     * 默认io线程池调度
     */
    public SchedulerTransformer()
    {
        // Defaults to _io_main: upstream work runs on the IO executor and results arrive on the
        // Android main thread.
        this(SchedulerType._io_main, IoSchedulers.getIOExecutor());
    }

    /**
     * 默认IO线程池
     *
     * @param schedulerType 线程调度
     */
    public SchedulerTransformer(SchedulerType schedulerType)
    {
        this(schedulerType, IoSchedulers.getIOExecutor());
    }

    /**
     * @param ioExecutor io线程池
     */
    public SchedulerTransformer(Executor ioExecutor)
    {
        // Keeps the _io_main routing but backs the IO scheduler with the given executor instead of
        // IoSchedulers.getIOExecutor().
        this(SchedulerType._io_main, ioExecutor);
    }

    /**
     * @param schedulerType 线程调度
     * @param ioExecutor    io线程池
     */
    public SchedulerTransformer(SchedulerType schedulerType, Executor ioExecutor)
    {
        this.schedulerType = schedulerType;
        this.ioExecutor = ioExecutor;
    }

    @Override
    public MaybeSource<T> apply(Maybe<T> observable)
    {
        // A null schedulerType makes this switch throw NullPointerException; a constant with no
        // case falls to default and returns the source untouched.
        switch (schedulerType)
        {
            // _main only moves emissions to the main thread; subscription stays on whatever thread
            // subscribes.
            case _main:
                return observable.observeOn(AndroidSchedulers.mainThread());
            // _io moves emissions onto the IO scheduler without changing where the subscription
            // happens.
            case _io:
                return observable.observeOn(IoSchedulers.io(ioExecutor));
            // For example, a network call under _io_main subscribes and is disposed on the IO
            // executor, and its value then reaches the subscriber on the main thread.
            case _io_main:
                return observable.subscribeOn(IoSchedulers.io(ioExecutor)).unsubscribeOn(IoSchedulers.io(ioExecutor)).observeOn(AndroidSchedulers.mainThread());
            // _io_io keeps subscription, disposal and delivery all on IO schedulers built from the
            // same executor.
            case _io_io:
                return observable.subscribeOn(IoSchedulers.io(ioExecutor)).unsubscribeOn(IoSchedulers.io(ioExecutor)).observeOn(IoSchedulers.io(ioExecutor));
            default:
                return observable;
        }
    }

    @Override
    public ObservableSource<T> apply(Observable<T> observable)
    {
        // Same routing table as the Maybe overload; a new SchedulerType case has to be added to
        // all five overloads to behave the same for every source type.
        switch (schedulerType)
        {
            case _main:
                return observable.observeOn(AndroidSchedulers.mainThread());
            case _io:
                return observable.observeOn(IoSchedulers.io(ioExecutor));
            case _io_main:
                return observable.subscribeOn(IoSchedulers.io(ioExecutor)).unsubscribeOn(IoSchedulers.io(ioExecutor)).observeOn(AndroidSchedulers.mainThread());
            case _io_io:
                return observable.subscribeOn(IoSchedulers.io(ioExecutor)).unsubscribeOn(IoSchedulers.io(ioExecutor)).observeOn(IoSchedulers.io(ioExecutor));
            default:
                return observable;
        }
    }

    /**
     * Completable carries no element type, so this is the one overload not tied to T; its routing
     * matches the others.
     */
    @Override
    public CompletableSource apply(Completable completable)
    {
        switch (schedulerType)
        {
        case _main:
            return completable.observeOn(AndroidSchedulers.mainThread());
        case _io:
            return completable.observeOn(IoSchedulers.io(ioExecutor));
        case _io_main:
            return completable.subscribeOn(IoSchedulers.io(ioExecutor)).unsubscribeOn(IoSchedulers.io(ioExecutor)).observeOn(AndroidSchedulers.mainThread());
        case _io_io:
            return completable.subscribeOn(IoSchedulers.io(ioExecutor)).unsubscribeOn(IoSchedulers.io(ioExecutor)).observeOn(IoSchedulers.io(ioExecutor));
        default:
            return completable;
        }
    }

    /**
     * Returned as a Publisher because FlowableTransformer requires it; the operator chain is the
     * same as for Observable.
     */
    @Override
    public Publisher<T> apply(Flowable<T> flowable)
    {
        switch (schedulerType)
        {
            case _main:
                return flowable.observeOn(AndroidSchedulers.mainThread());
            case _io:
                return flowable.observeOn(IoSchedulers.io(ioExecutor));
            case _io_main:
                return flowable.subscribeOn(IoSchedulers.io(ioExecutor)).unsubscribeOn(IoSchedulers.io(ioExecutor)).observeOn(AndroidSchedulers.mainThread());
            case _io_io:
                return flowable.subscribeOn(IoSchedulers.io(ioExecutor)).unsubscribeOn(IoSchedulers.io(ioExecutor)).observeOn(IoSchedulers.io(ioExecutor));
            default:
                return flowable;
        }
    }

    @Override
    public SingleSource<T> apply(Single<T> upstream)
    {
        switch (schedulerType)
        {
            case _main:
                return upstream.observeOn(AndroidSchedulers.mainThread());
            case _io:
                return upstream.observeOn(IoSchedulers.io(ioExecutor));
            case _io_main:
                return upstream.subscribeOn(IoSchedulers.io(ioExecutor)).unsubscribeOn(IoSchedulers.io(ioExecutor)).observeOn(AndroidSchedulers.mainThread());
            case _io_io:
                return upstream.subscribeOn(IoSchedulers.io(ioExecutor)).unsubscribeOn(IoSchedulers.io(ioExecutor)).observeOn(IoSchedulers.io(ioExecutor));
            default:
                return upstream;
        }
    }

    /**
     * 修改io线程池
     */
    public SchedulerTransformer<T> setIOExecutor(Executor ioExecutor)
    {
        // Takes effect on the next apply call; sources already transformed keep the scheduler
        // built from the old executor.
        this.ioExecutor = ioExecutor;
        return this;
    }

    /**
     * 修改线程调度
     *
     * @param schedulerType 线程调度
     */
    public SchedulerTransformer<T> setSchedulerType(SchedulerType schedulerType)
    {
        // Changes routing for later apply calls only and returns this for chaining.
        this.schedulerType = schedulerType;
        return this;
    }


}
