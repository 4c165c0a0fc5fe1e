// Stand-in for a Mobile Ads SDK internal type (not served).
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import java.io.IOException;

public class SignalPrefs {
    public static SignalPrefs get(Object p0) {
        return null;
    }

    public void reset() {
    }

    public <T> T fetchSignals(long p0, boolean p1) throws IOException {
        return null;
    }

    public SignalPrefs store;
    public SharedPreferences preferences;

    public Object getBoolean(String p0, boolean p1) {
        return null;
    }
}
