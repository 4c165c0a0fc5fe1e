/*
 * Hides the main activity's info layout and its top and bottom control layouts. It acts only in
 * fullscreen mode and only when all three views exist.
 */
package unnamed;

import android.view.View;

import com.abc.reproductor.MainActivity;

public final class HideControlsRunnable implements Runnable {
    public final MainActivity activity;

    public HideControlsRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        if (activity.fullscreenMode) {
            final View infoLayout = activity.infoLayout;
            if (infoLayout != null) {
                final View controlsTopLayout = activity.controlsTopLayout;
                if (controlsTopLayout != null) {
                    final View controlsBottomLayout = activity.controlsBottomLayout;
                    if (controlsBottomLayout != null) {
                        infoLayout.setVisibility(View.GONE);
                        controlsTopLayout.setVisibility(View.GONE);
                        controlsBottomLayout.setVisibility(View.GONE);
                        // Clearing pendingHide records that no hide is still scheduled. When
                        // fullscreen is off or any view is null, nothing changes, pendingHide
                        // included.
                        activity.pendingHide = null;
                    }
                }
            }
        }
    }
}
