// Stand-in for a Mobile Ads SDK internal type (not served).
package unnamed;

import android.content.Context;

public class ContextStore {
    public ContextStore(Context p0) {
    }
}
