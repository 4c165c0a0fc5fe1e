// Stand-in for a Mobile Ads SDK internal type (not served).
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;
import java.util.ArrayList;

public class FutureHelpers {
    public static ListenableFuture allAsList(Object p0) {
        return null;
    }

    public static <T> T transform(Object p0, Object p1, Object p2) {
        return null;
    }
}
