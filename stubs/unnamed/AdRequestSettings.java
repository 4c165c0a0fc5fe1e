// Stand-in for a Mobile Ads SDK internal type (not served).
package unnamed;

public class AdRequestSettings extends ConfigData {
    public static <T> T getDefault() {
        return null;
    }

    public AdRequestSettings(int p0, int p1, boolean p2, boolean p3) {
    }
}
