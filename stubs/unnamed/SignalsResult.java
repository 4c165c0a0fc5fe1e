// Stand-in for a Mobile Ads SDK internal type (not served).
package unnamed;

import android.os.Bundle;

public class SignalsResult {
    public SignalsResult(String p0, Bundle p1) {
    }
}
