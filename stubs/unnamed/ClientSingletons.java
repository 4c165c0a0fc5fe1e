// Stand-in for a Mobile Ads SDK internal type (not served).
package unnamed;

import android.os.Bundle;
import org.json.JSONException;

public class ClientSingletons {
    public static ClientSingletons INSTANCE;

    public static ClientSingletons instance;

    public ClientSingletons flagReader;

    public ClientSingletons converter;

    public DisplayUtils displayUtils;
    public Object read(Object p0) {
        return null;
    }

    public Object toJson(Object p0) throws JSONException {
        return null;
    }
}
