// Stand-in for a Play In-App Review internal (shrunk copy; not served under this name).
package unnamed;

import android.content.Context;

public class ReviewAvailability {
    public static boolean isAvailable(Context p0) {
        return false;
    }
}
