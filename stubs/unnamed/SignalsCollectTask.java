// Stand-in for a Mobile Ads SDK internal type (not served).
package unnamed;

public class SignalsCollectTask {
    public SignalsCollectTask(Object p0) {
    }
}
