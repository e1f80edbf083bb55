package unnamed;

/**
 * Redeclares all four subscriber callbacks so an implementer has to handle each one.
 */
public interface FullObserver<T> extends ObjectSubscriber<T> {


    @Override
    void onSubscribe(Subscription dispatcher);

    @Override
    void onNext(T t);

    @Override
    void onError(Throwable e);

    @Override
    void onComplete();
}
