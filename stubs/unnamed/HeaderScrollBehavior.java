// Stand-in for a Material Components internal (shrunk copy; not served under this name).
package unnamed;

import android.view.View;
import android.widget.OverScroller;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

public class HeaderScrollBehavior {
    public OverScroller scroller;

    public void applyScrollOffset(CoordinatorLayout p0, View p1, int p2) {
    }

    public void onFlingFinished(CoordinatorLayout p0, View p1) {
    }
}
