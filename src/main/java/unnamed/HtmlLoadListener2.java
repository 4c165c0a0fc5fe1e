/*
 * Reports an HTML load to the bridge's messenger as an htmlLoaded message, tagged with the id from
 * the stored parameters.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class HtmlLoadListener2 implements HtmlLoadListener {
    public final Bundle2 bridge;
    public final Map params;

    public HtmlLoadListener2(Bundle2 bundle2, Map map) {
        this.bridge = bundle2;
        this.params = map;
    }

    @Override
    public final void onHtmlLoaded(String source, int code, String detail, boolean flag) {
        // Throws NullPointerException if the bridge is null.
        this.bridge.getClass();
        // The load arguments are not sent; the message carries only its type and the id.
        HashMap hashMap = new HashMap();
        hashMap.put("messageType", "htmlLoaded");
        hashMap.put("id", (String) this.params.get("id"));
        this.bridge.messenger.postMessage(hashMap);
    }
}
