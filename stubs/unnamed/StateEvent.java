// Stand-in for a Mobile Ads SDK internal type (not served).
package unnamed;

import android.content.Context;
import org.json.JSONObject;

public class StateEvent {
    public VideoRenderListener renderListener;

    public Context getContext() {
        return null;
    }

    public ConfigOptionsHolder getConfig() {
        return null;
    }

    public void loadData(Object p0, Object p1, Object p2) {
    }

    public void setViewSize(Object p0) {
    }

    public StateEvent getClient() {
        return null;
    }

    public void sendMessage(Object p0, Object p1) {
    }

    public void addListener(Object p0) {
    }
}
