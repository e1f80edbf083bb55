package unnamed;

import android.view.View;

/**
 * A resource transition that use desired {@link AnimateCallback}
 * to do the animate.
 *
 * @param <R> the resource type.
 */
public class ViewAnimatingTransition<R> implements ResourceTransition<R> {
	private final AnimateCallback animator;

	public ViewAnimatingTransition(AnimateCallback animator) {
		this.animator = animator;
	}

	@Override
	public boolean transition(R current, ResourceTransition.ViewSource target) {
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
