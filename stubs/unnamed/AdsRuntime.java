// Stand-in for a Mobile Ads SDK internal type (not served).
package unnamed;

public class AdsRuntime {
    public static AdsRuntime INSTANCE;

    public AdsRuntime errorReporter;
    public void report(Object p0, Object p1) {
    }
}
