// Stand-in for a Mobile Ads SDK internal type (not served).
package unnamed;

import android.content.Context;

/**
 * Fields are never assigned here, so instance stays null; each method has an empty body or returns
 * null, and isEnabled always returns false.
 */
public class AdsModule {
    public static AdsModule instance;

    public AdsModule requestFactory;

    public AdController controller;

    public AdsModule settingsManager;

    public AdsModule deviceInfo;

    public AdsModule sessionTracker;

    public AdsModule reporter;

    public AppServices appServices;

    public AdsModule settingsProvider;

    public AdsModule settings;

    public AdsUtilities utilities;

    public WebViewFactory webViewFactory;

    public Object clock;
    public AdRequestInit create(Object p0, Object p1, Object p2) {
        return null;
    }

    public void initialize(Object p0, Object p1) {
    }

    public <T> T load(Object p0) {
        return null;
    }

    public void start(Object p0) {
    }

    public void attach(Object p0) {
    }

    public AppSettingsCache get() {
        return null;
    }

    public AdsModule settings() {
        return null;
    }

    public <T> T getConfig() {
        return null;
    }

    public AdsModule getRefreshInfo() {
        return null;
    }

    public long timestamp;

    public boolean isEnabled() {
        return false;
    }
}
