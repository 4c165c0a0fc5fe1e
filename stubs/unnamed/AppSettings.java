// Stand-in for a Mobile Ads SDK internal type (not served).
package unnamed;

public class AppSettings {
    public String json;

    public long lastUpdateMs;

    public AppSettings(String p0, long p1) {
    }
}
