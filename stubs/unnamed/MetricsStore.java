// Stand-in for Google datatransport's client-metrics store interface (not served).
package unnamed;

public interface MetricsStore {
}
