/*
 * Plays a ValueAnimator chosen by matching view state arrays against registered state specs.
 * setState picks an entry and starts its animator, cancelling the previous one. A shared listener
 * clears runningAnimator when that animator ends. jumpToCurrentState ends the running animation
 * immediately.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.util.StateSet;

import java.util.ArrayList;

public final class StateListAnimator {
    private final ArrayList<StateEntry> states = new ArrayList<>();
    private StateEntry currentState = null;
    ValueAnimator runningAnimator = null;
    /**
     * The identity check stops a late end callback from an old, cancelled animator from clearing
     * the reference to a newer one.
     */
    private final Animator.AnimatorListener animatorListener = new AnimatorListenerAdapter() {
        @Override
        public void onAnimationEnd(Animator animation) {
            if (StateListAnimator.this.runningAnimator == animation) {
                StateListAnimator.this.runningAnimator = null;
            }
        }
    };

    private void cancel() {
        if (this.runningAnimator != null) {
            this.runningAnimator.cancel();
            this.runningAnimator = null;
        }

    }

    private void start(StateEntry entry) {
        this.runningAnimator = entry.animator;
        this.runningAnimator.start();
    }

    public void addState(int[] specs, ValueAnimator animator) {
        StateListAnimator.StateEntry entry = new StateListAnimator.StateEntry(specs, animator);
        // Every registered animator gets the shared listener, so the running reference is cleared
        // when that animator finishes.
        animator.addListener(this.animatorListener);
        this.states.add(entry);
    }

    public void jumpToCurrentState() {
        if (this.runningAnimator != null) {
            // end() jumps to the final values, unlike cancel, which leaves the animator wherever
            // it was.
            this.runningAnimator.end();
            this.runningAnimator = null;
        }

    }

    public void setState(int[] state) {
        StateListAnimator.StateEntry newEntry = null;
        int size = this.states.size();

        // The first matching entry wins, so the order in which states are added sets priority.
        for (int i = 0; i < size; i++) {
            StateListAnimator.StateEntry entry = this.states.get(i);
            if (StateSet.stateSetMatches(entry.specs, state)) {
                newEntry = entry;
                break;
            }
        }

        // Leaving the state unchanged does not restart the animator. With no match, the current
        // animation is cancelled and nothing starts.
        if (newEntry != this.currentState) {
            if (this.currentState != null) {
                this.cancel();
            }

            this.currentState = newEntry;
            if (this.currentState != null) {
                this.start(newEntry);
            }
        }

    }

    static class StateEntry {
        final int[] specs;
        final ValueAnimator animator;

        StateEntry(int[] specs, ValueAnimator animator) {
            this.specs = specs;
            this.animator = animator;
        }
    }
}
