// Stand-in for a Mobile Ads SDK internal type (not served).
package unnamed;

public class ElapsedTimeSignal {
    public ElapsedTimeSignal(long p0) {
    }
}
