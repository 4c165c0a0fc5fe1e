// Stand-in for a Mobile Ads SDK internal type (not served).
package unnamed;

import android.content.Context;

public class ViewModule {
    public ViewModule(Context p0, SdkInfo p1, ComponentSlot p2, AdConfiguration p3, AdView p4, RequestContext p5, boolean p6, SignalHandler p7, EventLogger p8) {
    }
}
