/*
 * Shows a modal, non-cancelable loading dialog with an animated image and closes it automatically
 * after a timeout. A background thread polls the elapsed time, and cancel() can also close it
 * early. The dialog and timer fields are shared between the caller's thread and that polling
 * thread. Each showLoading call clears the previous dialog and timer before creating new ones.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.Window;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import com.tallarex.szgt.R;

public class LoadingDialog {
    AlertDialog dialog;
    LoadingTimer timer;

    /**
     * The timer is stopped only while it is still running; once stopped, the field is cleared so
     * the next showLoading starts from a fresh timer.
     */
    public void cancel() {
        if (dialog != null) {
            dialog.cancel();
        }
        if (timer != null && timer.running) {
            timer.stop();
            timer = null;
        }
    }

    /**
     * Returns false when showLoading has never been called.
     */
    public boolean isShowing()
    {
        if( dialog != null )
            return dialog.isShowing();

        return false;
    }

    /**
     * Re-shows the most recently built dialog; does nothing before the first showLoading.
     */
    public void show() {
        if (dialog != null) {
            dialog.show();
        }
    }

    public void showLoading(Activity activity, int timeout) {
        // Each call builds a new dialog and timer, replacing the earlier ones, which are closed
        // and stopped first.
        cancel();
        dialog = new AlertDialog.Builder(activity, R.style.loading_dialog).create();
        dialog.show();
        timer = new LoadingTimer(timeout);
        // A newly built timer starts with running false, so this check passes and the polling
        // thread starts here.
        if (!timer.running) {
            timer.start();
        }
        // The content view is set on the window after show(); the image view can only be looked up
        // once the layout is in place.
        Window window = dialog.getWindow();
        window.setContentView(R.layout.loadingdialog);
        ImageView imageView = window.findViewById(R.id.imgView);
        Glide.with(activity)
                .load(R.drawable.loading_common)
                .into(imageView);
        // Back presses and outside taps cannot dismiss the dialog, so only the timer or cancel()
        // closes it.
        dialog.setCancelable(false);
    }

    // Background thread that cancels the dialog once the timeout has passed
    class LoadingTimer implements Runnable {
        /**
         * Volatile so a stop() from another thread ends the polling loop on its next check.
         */
        public volatile boolean running = false;
        private int timeoutMillis;
        private long startTime = 0;
        private Thread thread = null;

        LoadingTimer (int timeoutMillis) {
            this.timeoutMillis = timeoutMillis;
        }

        @Override
        public void run() {
            while (running) {
                // The check runs about every 10 ms; with a timeout of 3000, the dialog is
                // cancelled on the first check after more than 3000 ms have passed.
                if ((System.currentTimeMillis() - startTime) > timeoutMillis) {
                    if (running) {
                        stop();
                        // Clears the outer field so a later cancel() finds no timer to stop.
                        timer = null;
                    }
                    if (dialog != null) {
                        dialog.cancel();
                    }
                }
                try {
                    Thread.sleep(10);
                } catch (Exception e) {}
            }
        }

        /**
         * running is set before the thread starts, or run() would see false and exit at once.
         */
        public void start() {
            thread = new Thread(this);
            running = true;
            startTime = System.currentTimeMillis();
            thread.start();
        }

        /**
         * Does not interrupt the thread; the loop simply ends at its next check of running.
         */
        public void stop() {
            running = false;
            thread = null;
            startTime = 0;
        }
    }
}
