package unnamed;

import android.util.Log;

/**
 * The interface for logging.
 */
public interface Logger {

	void log(String message);

	/**
	 * Overload for reporting a message together with its throwable.
	 */
	void log(String message, Throwable throwable);

	void setTag(String tag);

	/**
	 * The app's static log calls: they write to android.util.Log when init(true) was called.
	 */
	static void init(boolean enabled) {
		State.enabled = enabled;
	}

	static void d(String message) {
		if (State.enabled) {
			Log.d(State.TAG, message);
		}
	}

	static void e(String message) {
		if (State.enabled) {
			Log.e(State.TAG, message);
		}
	}

	final class State {
		static final String TAG = "szgt";
		static boolean enabled;
	}

}
