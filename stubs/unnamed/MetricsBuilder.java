// Stand-in for Google datatransport's client-metrics builder (not served).
package unnamed;

public class MetricsBuilder {
}
