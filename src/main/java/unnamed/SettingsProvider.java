/*
 * Declares read access to keyed boolean, int and string settings, each with an overload that takes
 * a fallback value. It also exposes the context, package name, identifier and a route policy.
 */
package unnamed;

import android.content.Context;

public interface SettingsProvider {

    Context getContext();

    String getPackageName();

    String getIdentifier();

    boolean getBoolean(String key);

    boolean getBoolean(String key, boolean defaultValue);

    int getInt(String key);

    int getInt(String key, int defaultValue);

    String getString(String key);

    String getString(String key, String defaultValue);

    RoutePolicy getRoutePolicy();
}
