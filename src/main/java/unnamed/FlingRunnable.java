/*
 * Drives a fling frame by frame for HeaderScrollBehavior. Each run advances the behavior's
 * OverScroller, applies the scroller's current Y to the child and reposts itself for the next
 * animation frame. Once the scroller stops, it calls onFlingFinished instead.
 */
package unnamed;

import android.view.View;
import android.widget.OverScroller;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

public final class FlingRunnable implements Runnable {
        public final CoordinatorLayout parent;
        public final View child;
        public final HeaderScrollBehavior behavior;

        public FlingRunnable(final HeaderScrollBehavior behavior, final CoordinatorLayout parent, final View child) {
            this.behavior = behavior;
            this.parent = parent;
            this.child = child;
        }

        @Override
        public final void run() {
            // A null child or null scroller ends the loop without calling onFlingFinished.
            if (this.child != null) {
                final OverScroller scroller;
                if ((scroller = this.behavior.scroller) != null) {
                    if (scroller.computeScrollOffset()) {
                        this.behavior.applyScrollOffset(this.parent, this.child, this.behavior.scroller.getCurrY());
                        // Reposting keeps the fling going; without it only one frame of the fling
                        // would be applied.
                        ViewCompat.postOnAnimation(this.child, this);
                        return;
                    }
                    this.behavior.onFlingFinished(this.parent, this.child);
                }
            }
        }
    }
