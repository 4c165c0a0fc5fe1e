// Stand-in for a Mobile Ads SDK internal type (not served).
package unnamed;


public interface AdRequestServiceApi {
    default void requestAd(AdRequestParcel request, AdRequestCallback callback) {
    }

    default void requestAdWithSignals(AdRequestParcel request, AdRequestCallback callback) {
    }

    default void fetchSignals(String s, AdRequestCallback callback) {
    }

    default void requestAdInspector(AdRequestParcel request, AdRequestCallback callback) {
    }
}
