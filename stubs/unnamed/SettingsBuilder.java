// Stand-in for a Mobile Ads SDK internal type (not served).
package unnamed;

import androidx.collection.SimpleArrayMap;

public class SettingsBuilder {
    public AppSettings appSettings;

    public AdSettings adSettings;

    public SdkInfo sdkInfo;

    public SimpleArrayMap parameters;

    public SimpleArrayMap extras;

    public ClockSource clock;

    public EventLogger logger;
}
