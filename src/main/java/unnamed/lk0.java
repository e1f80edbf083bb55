package unnamed;

/**
 * {@link PermissionChecker} under a lost name.
 */
public class lk0 extends PermissionChecker {
}
