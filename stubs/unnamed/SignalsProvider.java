// Stand-in for a Mobile Ads SDK internal type (not served).
package unnamed;

public class SignalsProvider {
    public void save(Object p0) {
    }
}
