// Stand-in for a Mobile Ads SDK internal type (not served).
package unnamed;

import android.content.Context;
import android.content.Intent;
import java.util.List;

public class ServiceClient {
    public Object service;
    public ReviewLogger logger;
    public ServiceConnectionImpl connection;
    public android.content.Context context;
    public boolean bound;
    public final Object lock = new Object();
    public java.util.List listeners;

    public ServiceClient(android.content.Context p0, ReviewLogger p1, String p2, android.content.Intent p3, ServiceConnector p4, Object p5) {
    }

    public void onUnbound() {
    }
}
