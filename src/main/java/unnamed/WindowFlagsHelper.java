package unnamed;

import android.app.Activity;

import androidx.annotation.RequiresApi;

/** Window helpers for API 27 and later, where an activity sets its lock-screen behaviour itself. */
public final class WindowFlagsHelper {

    private WindowFlagsHelper() {
    }

    /** Lets the activity show over the lock screen. */
    @RequiresApi(27)
    public static void showWhenLocked(Activity activity) {
        activity.setShowWhenLocked(true);
    }
}
