/*
 * A process-wide static flag, false until some code sets it.
 */
package unnamed;

/**
 * Whether the last version check found a newer version on the server.
 */
public class UpdateFlags {
    public static boolean hasNewVersion = false;
}
