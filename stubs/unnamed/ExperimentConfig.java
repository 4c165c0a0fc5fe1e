// Stand-in for a Dagger-style provider-graph type of a bundled SDK (not served).
package unnamed;

public class ExperimentConfig {
    public ExperimentConfig(Object p0, Object p1) {
    }
}
