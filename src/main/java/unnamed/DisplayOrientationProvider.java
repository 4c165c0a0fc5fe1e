/*
 * Feeds the device's default display to a frame release timer so the timer can update its refresh
 * rate. create returns null when the window service is unavailable, and onStart does nothing.
 */
package unnamed;

import android.content.Context;
import android.view.Display;
import android.view.WindowManager;

public final class DisplayOrientationProvider
        implements DisplayHelper {
    public final WindowManager windowManager;

    private DisplayOrientationProvider(WindowManager windowmanager) {
        windowManager = windowmanager;
    }

    public static DisplayOrientationProvider create(Context context) {
        WindowManager windowmanager = (WindowManager) context.getSystemService("window");
        if (windowmanager == null) {
            // Callers must check for null, because no provider is built without a WindowManager.
            return null;
        } else {
            return new DisplayOrientationProvider(windowmanager);
        }
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void updateOrientation(DisplayChangeListener updater) {
        Display display = windowManager.getDefaultDisplay();
        // The display is looked up again on every call instead of being cached.
        FrameReleaseTimer.updateRefreshRate(updater.timer, display);
    }
}
