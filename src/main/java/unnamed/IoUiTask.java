/*
 * Abstract task that holds its input as either an Iterable or an array, with a flag recording
 * which constructor built it; subclasses supply doInIOThread, which maps one element to a result,
 * and doInUIThread, which handles one element.
 */
package unnamed;

public abstract class IoUiTask<T, R>
{
    //可迭代对象
    private Iterable<T> iterable;

    //是否为数组模式
    private boolean arrayMode;

    //数组参数
    private T[] array;

    public IoUiTask(Iterable<T> iterable)
    {
        this.iterable = iterable;
        this.arrayMode = false;
    }

    public T[] getArray()
    {
        return array;
    }

    public Iterable<T> getIterable()
    {
        return iterable;
    }

    public boolean isArray()
    {
        return arrayMode;
    }

    /**
     * Replaces only the array; arrayMode keeps the value the constructor set, so isArray does not
     * change.
     */
    public IoUiTask setArray(T[] array)
    {
        this.array = array;
        return this;
    }

    public IoUiTask setIterable(Iterable<T> iterable)
    {
        this.iterable = iterable;
        return this;
    }

    public IoUiTask(T[] array)
    {
        this.array = array;
        this.arrayMode = true;
    }

    /**
     * 在IO线程执行的步骤，
     */
    public abstract R doInIOThread(T t);

    public abstract void doInUIThread(T t);
}
