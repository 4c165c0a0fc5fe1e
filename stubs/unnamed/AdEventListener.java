// Stand-in for a Mobile Ads SDK internal type (not served).
package unnamed;

public class AdEventListener {
    public void onAdClicked() {
    }

    public void onAdClosed() {
    }

    public void onAdImpression() {
    }

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }

    public void onAdFailedToLoad(Object p0) {
    }
}
