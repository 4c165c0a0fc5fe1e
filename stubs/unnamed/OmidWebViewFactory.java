// Stand-in for a Mobile Ads SDK internal type (not served).
package unnamed;

import android.content.Context;

public class OmidWebViewFactory {
    public Context context;

    public WrappedSupplier signalSupplier;

    public ClientFactory clientFactory;

    public Object versionInfo;

    public Object adDependencies;

    public Object eventTracker;
}
