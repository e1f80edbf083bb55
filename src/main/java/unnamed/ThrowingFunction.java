package unnamed;

/**
 * 可以抛出异常的方法调用
 * @param <T> the input type
 * @param <R> the return type
 *
 */
@FunctionalInterface
public interface ThrowingFunction<T, R> {

    /**
     * Applies this function to the given argument.
     * @param t the function argument
     * @return the function result
     * @throws Throwable if the function wishes to raise an Exception
     */
    R apply(T t) throws Throwable;
}
