// Stand-in for a Mobile Ads SDK internal type (not served).
package unnamed;

import android.content.Context;

public class ObjectHandle {
    public static ObjectHandle wrap(Object p0) {
        return null;
    }

    public static <T> T asHandle(Object p0) {
        return null;
    }

    public static <T> T unwrap(Object p0) {
        return null;
    }
}
