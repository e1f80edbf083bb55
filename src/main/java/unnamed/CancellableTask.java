/*
 * Joins a cancelable request with a runnable task in one type.
 */
package unnamed;

import anet.channel.request.Cancelable;

public interface CancellableTask extends Cancelable, Runnable {
}
