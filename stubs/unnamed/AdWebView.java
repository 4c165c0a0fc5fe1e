// Stand-in for a Mobile Ads SDK internal type (not served).
package unnamed;

public class AdWebView {
    public WebViewLoadListener loadListener;

    public AdWebView getClient() {
        return null;
    }

    public StateEvent innerWebView;

    public AdWebViewClient getAdWebViewClient() {
        return null;
    }

    public void addGmsgHandler(Object p0, Object p1) {
    }
}
