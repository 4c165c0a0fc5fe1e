// Stand-in for a Mobile Ads SDK internal type (not served).
package unnamed;

public class DataFactory {
    public DataFactory(Clock p0, ConfigSource p1, DataSource p2) {
    }
}
