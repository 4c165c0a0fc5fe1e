// Stand-in for a Mobile Ads SDK internal type (not served).
package unnamed;

import android.content.SharedPreferences;

public class AppSettingsCache {
    public void awaitInit() {
    }

    public Object lock;

    public AppSettings settings;

    public SharedPreferences.Editor editor;

    public void onSettingsUpdated() {
    }

    public Object listeners;
}
