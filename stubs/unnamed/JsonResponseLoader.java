// Stand-in for a Mobile Ads SDK internal type (not served).
package unnamed;

import org.json.JSONObject;

public class JsonResponseLoader {
    public JsonResponseLoader slotTracker;

    public <T> T load(Object p0, Object p1, Object p2) {
        return null;
    }

    public Object executor;
    public void recordCount(int p0) {
    }
}
