// Stand-in for a Mobile Ads SDK internal type (not served).
package unnamed;

public class SettingsBase {
    public SettingsBase() {
    }

    public SettingsBase(Object p0) {
    }
}
