/*
 * Sets up process-wide state when the application starts. It hands the application to
 * ContextHolder, then keeps AppManagerProvider's activity list in step with the lifecycle of every
 * activity, not only BaseActivity subclasses. Each activity is added when it is created and
 * removed when it is destroyed.
 */
package com.tallarex.mvvm.base;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import unnamed.AppManagerProvider;
import unnamed.ContextHolder;

/**
 * The base Application: keeps the application context for the helpers and the stack of open
 * activities for AppManagerProvider.
 */
public class BaseApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // Runs before the callbacks are registered and before any activity exists, so helpers that
        // read the context find it already set.
        ContextHolder.init(this);
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                AppManagerProvider.getAppManager().addActivity(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // Mirrors onActivityCreated, so a destroyed activity does not stay in the list.
                AppManagerProvider.getAppManager().removeActivity(activity);
            }
        });
    }
}
