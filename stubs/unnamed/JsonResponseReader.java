// Stand-in for a Mobile Ads SDK internal type (not served).
package unnamed;

import android.util.JsonReader;

public class JsonResponseReader {
    public JsonResponseReader(JsonReader p0) {
    }

    public Object requestJson;
}
