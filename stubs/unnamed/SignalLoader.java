// Stand-in for a Mobile Ads SDK internal type (not served).
package unnamed;

public class SignalLoader {
    public SignalLoader(Object p0) {
    }
}
