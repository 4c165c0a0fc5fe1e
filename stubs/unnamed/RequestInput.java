// Stand-in for a Mobile Ads SDK internal type (not served).
package unnamed;

import org.json.JSONObject;

public class RequestInput {
    public JSONObject options;

    public RequestSpec spec;
}
