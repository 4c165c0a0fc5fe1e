// Stand-in for a Mobile Ads SDK internal type (not served).
package unnamed;

import android.content.Context;

public class AdsState {
    public AdsState(Context p0) {
    }

    public Object lock;

    public AdsManagerImpl manager;

    public Object context;
}
