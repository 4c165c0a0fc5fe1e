// Stand-in for a Mobile Ads SDK internal type (not served).
package unnamed;

public class WrappedSupplier {
    public WrappedSupplier(ExperimentConfig p0) {
    }
}
