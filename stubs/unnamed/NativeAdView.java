// Stand-in for a Mobile Ads SDK internal type (not served).
package unnamed;

import android.view.View;

public class NativeAdView {
    public <T> T getRenderedView() {
        return null;
    }

    public View cachedView;
}
