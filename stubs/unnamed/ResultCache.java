// Stand-in for a Mobile Ads SDK internal type (not served).
package unnamed;

import org.json.JSONObject;

public class ResultCache {
    public boolean loaded;

    public <T> T load() {
        return null;
    }

    public ResultCache entriesByCategory;

    public Object keyResolver;

    public JSONObject defaultJson;
    public Object get(Object p0) {
        return null;
    }
}
