// Stand-in for a Mobile Ads SDK internal type (not served).
package unnamed;

import android.os.Bundle;

public interface SignalCallbackImpl {
    default void onFailure(String p0) {
    }

    default void onSignals(String p0, Bundle p1, String p2) {
    }
}
