// Stand-in for a Mobile Ads SDK internal type (not served).
package unnamed;

public class ExperimentConfig {
    public ExperimentConfig(Object p0, Object p1) {
    }
}
