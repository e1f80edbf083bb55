/*
 * Keeps one process-wide list of open activities that lifecycle callbacks add to and remove from,
 * and finishes them in bulk on request.
 */
package unnamed;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The stack of open activities, kept by BaseApplication's lifecycle callbacks.
 */
public class AppManagerProvider {

    private static final AppManagerProvider INSTANCE = new AppManagerProvider();

    private final List<Activity> activities = new ArrayList<>();

    protected AppManagerProvider() {
    }

    public static AppManagerProvider getAppManager() {
        return INSTANCE;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * Finishes every open activity that is not of the given class.
     */
    public void finishOtherAllActivity(Class<?> cls) {
        // Loops over a copy so that removeActivity, if it runs while activities are finishing,
        // cannot change the list being iterated.
        for (Activity activity : new ArrayList<>(activities)) {
            // The match is on the exact class, so a subclass of cls is finished too.
            if (!activity.getClass().equals(cls)) {
                activity.finish();
            }
        }
    }

    /**
     * Leaves the app by finishing every open activity.
     */
    public void AppExit() {
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
    }
}
