// Stand-in for a Mobile Ads SDK internal type (not served).
package unnamed;

import android.os.Bundle;

public class RequestSettings {
    public RequestSettings request;

    public Bundle extras;

    public boolean restricted;
}
