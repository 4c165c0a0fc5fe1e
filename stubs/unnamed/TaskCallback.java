// Stand-in for a Mobile Ads SDK internal type (not served).
package unnamed;

public interface TaskCallback {
    default void onFailure(Throwable error) {
    }

    default void onSuccess(Object result) {
    }
}
