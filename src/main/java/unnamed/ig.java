package unnamed;

/**
 * {@link PermissionChecker} under a lost name.
 */
public class ig extends PermissionChecker {
}
