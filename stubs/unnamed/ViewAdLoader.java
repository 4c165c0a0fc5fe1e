// Stand-in for a Mobile Ads SDK internal type (not served).
package unnamed;

import android.content.Context;

public class ViewAdLoader {
    public RequestContext requestContext;

    public AdViewFactory viewFactory;

    public boolean signalsEnabled;

    public Context context;

    public SignalHandler signalHandler;

    public SdkInfo sdkInfo;

    public EventLogger eventLogger;

    public ViewAdLoader componentFactory;

    public Object executor;
    public AdComponent createComponent(Object p0, Object p1) {
        return null;
    }
}
