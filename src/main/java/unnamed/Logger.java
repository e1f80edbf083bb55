package unnamed;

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

}
