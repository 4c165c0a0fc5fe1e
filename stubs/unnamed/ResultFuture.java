// Stand-in for a Mobile Ads SDK internal type (not served).
package unnamed;

import com.google.common.util.concurrent.AbstractFuture;

public class ResultFuture extends AbstractFuture {
    public static ResultFuture of(Object p0) {
        return null;
    }
}
