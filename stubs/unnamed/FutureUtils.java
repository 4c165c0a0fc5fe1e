// Stand-in for a Mobile Ads SDK internal type (not served).
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;
import java.util.concurrent.TimeUnit;

public class FutureUtils {
    public static void requireNonNull(Object p0) {
    }

    public static <T> T catching(Object p0, Object p1, Object p2, Object p3) {
        return null;
    }

    public static <T> T withTimeout(Object p0, long p1, Object p2, Object p3) {
        return null;
    }

    public static <T> T transform(Object p0, Object p1, Object p2) {
        return null;
    }
    public static <T> T submit(Object p0, Object p1) {
        return null;
    }

    public static ListenableFuture immediateFuture(Object p0) {
        return null;
    }

    public static <T> T immediate(Object p0) {
        return null;
    }

    public static void checkNotNull(Object p0) {
    }

    public static ListenableFuture completed(Object p0) {
        return null;
    }
}
