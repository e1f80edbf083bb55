package unnamed;

import androidx.core.content.ContextCompat;

/**
 * The platform permission check ({@code checkSelfPermission}) under the name the screens use.
 */
public class PermissionChecker extends ContextCompat {
}
