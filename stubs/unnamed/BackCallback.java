// Stand-in for an androidx internal (shrunk copy; not served under this name).
package unnamed;

import androidx.activity.BackEventCompat;

public interface BackCallback {
    void handleBackCancelled();

    void handleBackInvoked();

    void handleBackProgressed(BackEventCompat backEvent);

    void handleBackStarted(BackEventCompat backEvent);
}
