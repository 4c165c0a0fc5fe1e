// Stand-in for a Mobile Ads SDK internal type (not served).
package unnamed;

import android.os.RemoteException;

public class LogUtils {
    public static void debug(Object p0) {
    }

    public static void error(Object p0) {
    }

    public static void e(Object p0, Object p1) {
    }
    public static void d(Object p0) {
    }

    public static void warn(Object p0) {
    }

    public static void error(String message, Throwable t) {
    }
}
