// Stand-in for a Mobile Ads SDK internal type (not served).
package unnamed;

public interface InstanceProvider {
    default Object get() {
        return null;
    }
}
