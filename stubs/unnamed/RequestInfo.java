// Stand-in for a Mobile Ads SDK internal type (not served).
package unnamed;

import android.os.Bundle;

public class RequestInfo {
    public Bundle extras;
}
