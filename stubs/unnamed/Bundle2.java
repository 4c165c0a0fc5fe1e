// Stand-in for a Mobile Ads SDK internal type (not served).
package unnamed;

public class Bundle2 {
    public Bundle2 messenger;

    public void postMessage(Object p0) {
    }
}
