package unnamed;

/**
 * ThreadUtils under the name MainActivity uses.
 */
public class AsyncTaskUtils extends ThreadUtils {
}
