// Stand-in for a Mobile Ads SDK internal view metrics value (not served).
package unnamed;

public class ViewMetrics {
    public long first;
    public long second;
    public long third;
    public long fourth;
    public long fifth;

    public ViewMetrics(String encoded) {
    }
}
