// Stand-in for a Mobile Ads SDK internal type (not served).
package unnamed;

public interface MessageHandler {
    default void onMessage(Object obj) {
    }

    default void onFailure(Throwable th) {
    }
}
