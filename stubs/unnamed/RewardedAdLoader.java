// Stand-in for a Mobile Ads SDK internal type (not served).
package unnamed;

import android.content.Context;

public class RewardedAdLoader {
    public RewardedAdLoader(Context p0, String p1) {
    }

    public <T> T load(Object p0, Object p1) {
        return null;
    }
}
