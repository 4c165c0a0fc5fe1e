// Stand-in for a Mobile Ads SDK internal type (not served).
package unnamed;

public class SetProviderBuilder {
    public SetProviderBuilder(int p0, int p1, Object p2) {
    }
}
