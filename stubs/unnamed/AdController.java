// Stand-in for a Mobile Ads SDK internal type (not served).
package unnamed;

import android.content.Context;

public class AdController {
    public void initialize(Object p0) {
    }

    public void prepare(Object p0) {
    }
    public static boolean isApplicationContext(Object p0) {
        return false;
    }
}
