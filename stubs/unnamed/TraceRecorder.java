// Stand-in for a Mobile Ads SDK internal type (not served).
package unnamed;

public class TraceRecorder {
    public void record(Object p0) {
    }
}
