package unnamed;

/**
 * LayoutManagers under the name some binding classes use.
 */
public class LayoutManagerFactory extends LayoutManagers {
}
