// Stand-in for a Mobile Ads SDK internal type (not served).
package unnamed;

public class ChainedFuture {
    public static ChainedFuture from(Object p0) {
        return null;
    }
}
