// Stand-in for a Dagger-style provider-graph type of a bundled SDK (not served).
package unnamed;

public class DataFactory {
    public DataFactory(Clock p0, ConfigSource p1, DataSource p2) {
    }
}
