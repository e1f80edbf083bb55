/*
 * Installs a click listener for data binding that runs a Command and can drop rapid repeat taps.
 */
package unnamed;

import android.os.SystemClock;
import android.view.View;

/**
 * Binding adapter of a view's click: runs the command on each tap; with isThrottleFirst, taps
 * within a second of the last one that ran are ignored.
 */
public class ClickBindingAdapter {

    private static final long THROTTLE_MILLIS = 1000;

    public static void onClickCommand(View view, final Command clickCommand, final boolean isThrottleFirst) {
        if (clickCommand == null) {
            // A null command removes any earlier listener.
            view.setOnClickListener(null);
            return;
        }
        view.setOnClickListener(new View.OnClickListener() {
            // Per-listener state: each view keeps its own last run time, with 0 meaning the
            // command has not run yet.
            private long lastRun;

            @Override
            public void onClick(View v) {
                long now = SystemClock.elapsedRealtime();
                // Ignored taps do not reset the timer. For example, a run at 5000 ms blocks a tap
                // at 5800 ms, and a tap at 6000 ms runs because 1000 is not under the limit.
                if (isThrottleFirst && lastRun != 0 && now - lastRun < THROTTLE_MILLIS) {
                    return;
                }
                lastRun = now;
                clickCommand.execute();
            }
        });
    }
}
