// Stand-in for a Mobile Ads SDK internal type (not served).
package unnamed;

import com.google.common.util.concurrent.AbstractFuture;

public class Completer extends AbstractFuture {
    public static Completer forWebView(Object p0) {
        return null;
    }
}
