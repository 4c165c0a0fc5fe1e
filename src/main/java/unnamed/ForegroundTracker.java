/*
 * Tracks whether the app is in the foreground through activity lifecycle callbacks. Any activity
 * start marks it foreground, and each stop checks the process importance again. A change is
 * reported only while isTracking is set: first to the notifyForegroundChanged hook, then to the
 * listener if one is set. The other lifecycle callbacks do nothing.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.os.Bundle;

public class ForegroundTracker implements Application.ActivityLifecycleCallbacks {

    public ForegroundListener listener;
    public boolean isForeground;
    public boolean isTracking;

    /**
     * Subclasses may override this to report background even when the process is foreground; the
     * default returns false.
     */
    public boolean isForcedBackground() {
        return false;
    }

    @Override
    public final void onActivityDestroyed(Activity event) {
    }

    @Override
    public final void onActivityPaused(Activity event) {
    }

    @Override
    public final void onActivityResumed(Activity event) {
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityStarted(Activity event) {
        // Only a change from false to true is reported, so further starts while in the foreground
        // send nothing.
        if (!this.isForeground) {
            this.isForeground = true;

            if (this.isTracking) {
                this.notifyForegroundChanged(this.isForeground);

                ForegroundListener listener = this.listener;
                if (listener != null) {
                    listener.onForegroundChanged(this.isForeground);
                }
            }
        }
    }

    @Override
    public final void onActivityStopped(Activity event) {
        ActivityManager.RunningAppProcessInfo info =
                new ActivityManager.RunningAppProcessInfo();

        // getMyMemoryState fills info for the calling process; only IMPORTANCE_FOREGROUND counts
        // as foreground.
        ActivityManager.getMyMemoryState(info);

        boolean isForeground = info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND && !this.isForcedBackground();

        // The flag is updated even while not tracking, so a later tracked change is judged against
        // the latest value.
        if (this.isForeground != isForeground) {
            this.isForeground = isForeground;

            if (this.isTracking) {
                boolean next = this.isForeground;

                this.notifyForegroundChanged(next);

                ForegroundListener listener = this.listener;
                if (listener != null) {
                    listener.onForegroundChanged(next);
                }
            }
        }
    }

    @Override
    public final void onActivityCreated(Activity event, Bundle bundle) {
    }

    /**
     * Empty hook, called before the listener on each tracked change, for subclasses to override.
     */
    public void notifyForegroundChanged(boolean enabled) {
    }
}
