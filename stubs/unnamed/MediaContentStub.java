// Stand-in for a Mobile Ads SDK internal type (not served).
package unnamed;

import android.os.IBinder;

public class MediaContentStub {
    public static <T> T asInterface(Object p0) {
        return null;
    }
}
