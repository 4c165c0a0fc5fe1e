// Stand-in for a Mobile Ads SDK internal type (not served).
package unnamed;

public interface OutOfContextTester {
    default void notifyEvent(String eventName, AudioEffectRequest adRequestParcel, AudioEffectRequest appDataParcel) {
    }
}
