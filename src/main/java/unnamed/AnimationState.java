/*
 * Pairs an int array target with a ValueAnimator; both references are final and set once at
 * construction.
 */
package unnamed;

import android.animation.ValueAnimator;

public final class AnimationState {
    public final int[] target;
    public final ValueAnimator animator;

    public AnimationState(int[] target, ValueAnimator animator) {
        this.target = target;
        this.animator = animator;
    }
}
