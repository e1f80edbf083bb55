package unnamed;

/**
 * {@link PermissionChecker} under the name the web page screen uses.
 */
public class ContextCompatHelper extends PermissionChecker {
}
