// Stand-in for a Mobile Ads SDK internal type (not served).
package unnamed;

public class AdComponent {
    public <T> T defaultSource() {
        return null;
    }

    public AdComponent loadEvents() {
        return null;
    }

    public AdComponent viewTracker() {
        return null;
    }

    public LoadTask load(Object p0) {
        return null;
    }

    public void addCallback(Object p0, Object p1) {
    }

    public void attach(Object p0, boolean p1, Object p2) {
    }
}
