// Stand-in for a Mobile Ads SDK internal type (not served).
package unnamed;

import android.content.Context;

public class RemoteClient {
    public RemoteClient(Context p0, SessionDefaults p1, SessionStore p2, ConfigData p3) {
    }
}
