package unnamed;

import android.view.View;
import com.bumptech.glide.request.transition.Transition;

/**
 * A resource transition that use desired {@link AnimateCallback}
 * to do the animate.
 *
 * @param <R> the resource type.
 */
public class ViewAnimatingTransition<R> implements Transition<R> {
	private final AnimateCallback animator;

	public ViewAnimatingTransition(AnimateCallback animator) {
		this.animator = animator;
	}

	@Override
	public boolean transition(R current, Transition.ViewAdapter target) {
		// A null view skips the animation. Either way the method always returns false.
		if (target.getView() != null) {
			animator.animate(target.getView());
		}
		return false;
	}

	/**
	 * The interface callback
	 */
	public interface AnimateCallback {
		/**
		 * Run the animate with the desired view.
		 *
		 * @param view The view to animate
		 */
		void animate(View view);
	}
}
