// Stand-in for a Mobile Ads SDK internal type (not served).
package unnamed;

public class SignalFailureFallback {
    public SignalFailureFallback(String p0) {
    }
}
