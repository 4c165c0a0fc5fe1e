// Stand-in for a Mobile Ads SDK internal type (not served).
package unnamed;

public class AdData {
    public <T> T getError() {
        return null;
    }

    public AdData(int p0, String p1, String p2, Object p3, Object p4) {
    }

    public AdData(int p0, String p1, String p2, AdData p3, Object p4) {
    }
}
