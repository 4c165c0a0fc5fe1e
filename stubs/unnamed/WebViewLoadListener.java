// Stand-in for a Mobile Ads SDK internal type (not served).
package unnamed;

public class WebViewLoadListener {
    public WebViewLoadListener(Completer p0) {
    }
}
