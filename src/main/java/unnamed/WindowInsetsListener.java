/*
 * Callback given a view and its window insets that returns a WindowInsetsCompat as its result.
 */
package unnamed;

import android.view.View;
import androidx.core.view.WindowInsetsCompat;

public interface WindowInsetsListener {
    WindowInsetsCompat onApplyWindowInsets(View view,
                                           WindowInsetsCompat windowInsetsCompat);
}
