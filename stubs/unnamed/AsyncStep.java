// Stand-in for a Mobile Ads SDK internal type (not served).
package unnamed;

public interface AsyncStep {
    default PendingResult apply(Object data) throws AdLoadException {
        return null;
    }
}
