/*
 * Holds crash-screen options built fluently. Each Builder setter writes one field of the Builder's
 * own fresh CaocConfig and returns the Builder for chaining. apply then publishes that object as
 * the static current configuration. Options never set keep the defaults from the field
 * initializers.
 */
package com.tallarex.mvvm.crash;

/**
 * The crash-screen settings, set through the Builder. The app applies them with enabled(false),
 * so no crash capture is installed.
 */
public class CaocConfig {

    /**
     * Starts as a default instance, so a configuration exists before any Builder is applied.
     */
    private static CaocConfig current = new CaocConfig();

    private int backgroundMode;
    private boolean enabled = true;
    private boolean showErrorDetails = true;
    private boolean showRestartButton = true;
    private boolean trackActivities;
    private int minTimeBetweenCrashesMs = 3000;
    /**
     * Boxed so it can stay null when errorDrawable is never called.
     */
    private Integer errorDrawable;

    public static class Builder {
        /**
         * Each Builder owns its config; nothing becomes current until apply.
         */
        private final CaocConfig config = new CaocConfig();

        public static Builder create() {
            return new Builder();
        }

        public Builder backgroundMode(int backgroundMode) {
            config.backgroundMode = backgroundMode;
            return this;
        }

        public Builder enabled(boolean enabled) {
            config.enabled = enabled;
            return this;
        }

        public Builder showErrorDetails(boolean showErrorDetails) {
            config.showErrorDetails = showErrorDetails;
            return this;
        }

        public Builder showRestartButton(boolean showRestartButton) {
            config.showRestartButton = showRestartButton;
            return this;
        }

        public Builder trackActivities(boolean trackActivities) {
            config.trackActivities = trackActivities;
            return this;
        }

        public Builder minTimeBetweenCrashesMs(int minTimeBetweenCrashesMs) {
            config.minTimeBetweenCrashesMs = minTimeBetweenCrashesMs;
            return this;
        }

        public Builder errorDrawable(Integer errorDrawable) {
            config.errorDrawable = errorDrawable;
            return this;
        }

        public void apply() {
            // Replaces the whole configuration, so a later apply overwrites an earlier one instead
            // of merging with it.
            current = config;
        }
    }
}
