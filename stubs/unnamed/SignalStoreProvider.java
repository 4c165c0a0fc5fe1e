// Stand-in for a Mobile Ads SDK internal type (not served).
package unnamed;

import android.content.Context;

public class SignalStoreProvider {
    public static SignalStore getStore(Object p0) {
        return null;
    }
}
