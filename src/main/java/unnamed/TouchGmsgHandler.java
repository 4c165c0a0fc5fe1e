/*
 * Singleton gmsg handler that parses three integer touch values from the message map and records
 * them on the web view client's click tracker. A value that is not a valid integer only logs a
 * warning, and nothing is recorded when the view has no client.
 */
package unnamed;

import java.util.Map;

public final class TouchGmsgHandler implements GmsgHandler {
    public static final TouchGmsgHandler INSTANCE = new TouchGmsgHandler();

    private TouchGmsgHandler() {
    }

    @Override
    public final void accept(Object obj, Map map) {
        AdWebView webView = (AdWebView) obj;
        GmsgFlag touchFlag = GmsgFlags.touchFlag;
        String str = (String) map.get("");
        String str2 = (String) map.get("");
        String str3 = (String) map.get("");
        try {
            // Integer.parseInt also throws NumberFormatException for a missing (null) value, so an
            // absent parameter ends in the same warning.
            int parseInt = Integer.parseInt(str);
            int parseInt2 = Integer.parseInt(str2);
            int parseInt3 = Integer.parseInt(str3);
            AdWebViewClient client = webView.getAdWebViewClient();
            if (client != null) {
                client.clickTracker.recordTouch(parseInt, parseInt2, parseInt3);
            }
        } catch (NumberFormatException unused) {
            LogUtils.warn("Could not parse touch parameters from gmsg.");
        }
    }
}
