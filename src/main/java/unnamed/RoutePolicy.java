package unnamed;

/**
 * The policy SettingsProvider.getRoutePolicy hands out.
 */
public interface RoutePolicy {
}
