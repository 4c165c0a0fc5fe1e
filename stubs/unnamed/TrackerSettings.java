// Stand-in for a shrunk library internal of unclear owner (not served under this name).
package unnamed;

import android.view.View;

public abstract class TrackerSettings {
    public Object mode;
    public Object scope;
    public Object source;
    public Object target;
    public Object filter;
    public Object format;
    public Object layout;
    public Object policy;
    public Object region;
    public Object style;
    public boolean enabled;
    public boolean tracked;
    public Object timing;

    public abstract void trackView(View view);
}
