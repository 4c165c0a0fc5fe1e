// Stand-in for a Mobile Ads SDK internal type (not served).
package unnamed;

public class NativeAdSession {
    public boolean reported;

    public NativeAdSession impressionReporter;
    public void report() {
    }
}
