// Stand-in for a Mobile Ads SDK internal type (not served).
package unnamed;

public interface BundleWriter {
    default void populateBundle(Object bundleObj) {
    }

    default void applyToBundle(Object bundleObj) {
    }

    default void write(Object obj) {
    }
}
