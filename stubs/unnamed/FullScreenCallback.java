// Stand-in for a Mobile Ads SDK internal type (not served).
package unnamed;

public class FullScreenCallback {
    public void onAdClicked() {
    }

    public void onAdLeftApplication() {
    }

    public void onAdClosed() {
    }

    public void onAdImpression() {
    }

    public void onAdSwipeGestureClicked() {
    }

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }

    public void onAdFailedToLoad(AdData adData) {
    }

    public void onAdFailedToLoad(int i) {
    }
}
