// Stand-in for a media3 internal (shrunk copy; not served under this name).
package unnamed;

import android.view.Display;

public class FrameReleaseTimer {
    public static void updateRefreshRate(FrameReleaseTimer p0, Display p1) {
    }
}
