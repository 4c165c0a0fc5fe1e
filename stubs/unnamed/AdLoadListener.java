// Stand-in for a Mobile Ads SDK internal type (not served).
package unnamed;

public interface AdLoadListener {
    default void onAdLoaded() {
    }

    default void onAdFailedToLoad(AdData adData) {
    }
}
