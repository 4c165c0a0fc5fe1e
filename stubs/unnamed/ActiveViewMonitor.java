// Stand-in for a Mobile Ads SDK internal type (not served).
package unnamed;

public class ActiveViewMonitor {
    public ActiveViewMonitor webViews;

    public ActiveViewHandlers handlers;
    public void add(Object p0) {
    }
}
