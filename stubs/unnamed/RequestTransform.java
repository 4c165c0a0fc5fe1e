// Stand-in for a Mobile Ads SDK internal type (not served).
package unnamed;

public interface RequestTransform {
    default Object execute(Object o) throws AdRequestException {
        return null;
    }
}
