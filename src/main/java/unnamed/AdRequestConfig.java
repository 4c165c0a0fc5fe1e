/*
 * Groups a request spec, its response JSON, a URL and a RequestTrace in final fields that are set
 * once by the constructor.
 */
package unnamed;

import org.json.JSONObject;

public final class AdRequestConfig {
    public final RequestSpec request;
    public final JSONObject responseJson;
    public final String url;
    public final RequestTrace listener;

    public AdRequestConfig(RequestSpec request, JSONObject responseJson, String url, String cookie, RequestTrace listener) {
        this.request = request;
        this.responseJson = responseJson;
        this.url = url;
        this.listener = listener;
    }
}
