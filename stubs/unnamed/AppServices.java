// Stand-in for a Mobile Ads SDK internal type (not served).
package unnamed;

public class AppServices {
    public void logError(Object p0, Object p1) {
    }

    public SettingsService getSettings() {
        return null;
    }
}
