// Stand-in for a Mobile Ads SDK internal type (not served).
package unnamed;

import android.content.Context;

public class ErrorReporter {
    public static ErrorReporter forContext(Object p0) {
        return null;
    }

    public void report(Object p0, Object p1) {
    }
}
