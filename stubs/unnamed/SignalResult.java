// Stand-in for a Mobile Ads SDK internal type (not served).
package unnamed;

public class SignalResult {
    public SignalResult(boolean p0) {
    }

    public SignalResult(SignalData p0, SignalData p1, boolean p2, boolean p3, boolean p4) {
    }
}
