// Stand-in for a Mobile Ads SDK internal type (not served).
package unnamed;

public interface EventDispatcher {
    default void dispatch(String p0, String p1, String p2, String p3, String p4) {
    }
}
