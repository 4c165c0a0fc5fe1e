// Stand-in for a Mobile Ads SDK internal type (not served).
package unnamed;

public interface FlagObserver {
    default void onEvent(EventFlags eventFlags) {
    }
}
