package unnamed;

import android.annotation.SuppressLint;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.core.app.ActivityOptionsCompat;

/**
 * Handle used to launch with an input and to unregister.
 *
 * @param <I> type of the input required to launch.
 */
public abstract class ActivityResultLauncher<I> {

  /**
   * Launches with the given input and no options.
   *
   * @param input the input required to execute this contract.
   */
  public void launch(@SuppressLint("UnknownNullness") I input) {
    // Passes null options, so implementations of the two-argument form must accept null.
    launch(input, null);
  }

  /**
   * @param input   the input required to execute this contract
   * @param options Additional options for the launch. May be {@code
   *                null} if there are no options.
   */
  public abstract void launch(@SuppressLint("UnknownNullness") I input,
      ActivityOptionsCompat options);

  /**
   * Unregisters this {@link ActivityResultLauncher}.
   */
  public abstract void unregister();

  /**
   * Return the {@link ActivityResultContract} used by this {@link ActivityResultLauncher}.
   */
  public abstract ActivityResultContract<I, ?> getContract();
}
