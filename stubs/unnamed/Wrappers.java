// Stand-in for a Mobile Ads SDK internal type (not served).
package unnamed;

import android.content.Context;

public class Wrappers {
    public static Object unwrap(Object p0) {
        return null;
    }
    public static AudioEffectRequest wrap(Object p0) {
        return null;
    }
}
