/*
 * Loads an HTML string into a newly created web view and returns a future tied to that load. load
 * builds the view through WebViewFactory.newWebView with the factory's context, signal supplier,
 * client factory, version info, dependencies and event tracker. It then attaches a load listener
 * that completes the returned Completer. Finally it loads the HTML either base64-encoded or as
 * UTF-8 text, depending on a flag read at each call.
 */
package unnamed;

import android.content.Context;
import android.util.Base64;
import com.google.common.util.concurrent.ListenableFuture;

public final class HtmlWebViewLoader implements AsyncLoader {

    public final OmidWebViewFactory webViewProvider;
    public final String html;

    public HtmlWebViewLoader(OmidWebViewFactory webViewProvider, String html) {
        this.webViewProvider = webViewProvider;
        this.html = html;
    }

    /**
     * Creates an OMID web view and loads the HTML into it.
     *
     * @param ignored no value
     * @return the future of the newly created omid web view
     * @throws WebViewCreationException if the web view could not be created
     */
    @Override
    public final ListenableFuture load(Object ignored) throws WebViewCreationException {
        OmidWebViewFactory provider = this.webViewProvider;
        WebViewFactory config = AdsModule.instance.webViewFactory;
        Context context = provider.context;
        WebViewSize version = WebViewSize.defaultSize();
        WrappedSupplier thread = provider.signalSupplier;
        ClientFactory executor = provider.clientFactory;
        AdWebView browser = WebViewFactory.newWebView(
                context,
                version,
                "native-omid",
                false,
                false,
                thread,
                null,
                provider.versionInfo,
                null,
                executor,
                provider.adDependencies,
                null,
                null,
                provider.eventTracker);

        Completer completer = Completer.forWebView(browser);

        // The listener is set before loadData so this load's completion reaches the completer.
        browser.getClient().loadListener = new WebViewLoadListener(completer);

        boolean isBase64 = (Boolean) FlagsHolder.instance.flags.read(FlagsRegistry.omidHtmlBase64Enabled);
        StateEvent webView = browser.innerWebView;

        if (isBase64) {
            // Base64 keeps characters such as '#' or '%' in the markup from being read as URL
            // syntax by loadData.
            String base64 = Base64.encodeToString(this.html.getBytes(), 1);
            webView.loadData(base64, "text/html", "base64");
        } else {
            webView.loadData(this.html, "text/html", "UTF-8");
        }

        return completer;
    }
}
