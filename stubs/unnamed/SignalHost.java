// Stand-in for a Mobile Ads SDK internal type (not served).
package unnamed;

import android.content.Context;

public class SignalHost {
    public Context context;

    public ConsentState consent;

    public SignalHost clientInfo;
    public int version;
}
