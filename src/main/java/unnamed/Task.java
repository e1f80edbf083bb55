/*
 * Carries one input into a two-step job: ThreadUtils passes getInData to doInIOThread off the main
 * thread, then hands its result to doInUIThread on the main thread.
 */
package unnamed;

/**
 * Work in two steps for ThreadUtils: doInIOThread runs on an io thread with the input data, then
 * doInUIThread runs on the main thread with its result.
 */
public abstract class Task<T, R> {

    private final T inData;

    public Task(T inData) {
        this.inData = inData;
    }

    public T getInData() {
        return inData;
    }

    public abstract R doInIOThread(T t);

    public abstract void doInUIThread(R r);
}
