/*
 * Screen callback that clears the activity's stored ad after an interstitial is dismissed or fails
 * to show, and immediately requests a new one with the same request; shown and impression events
 * do nothing.
 */
package unnamed;

public final class InterstitialCallback extends AdScreenCallback {
    public final InterstitialLoadCallback holder;

    public InterstitialCallback(InterstitialLoadCallback holder) {
        this.holder = holder;
    }

    @Override
    public final void onDismissed() {
        this.holder.activity.interstitialAd = null;
        this.holder.activity.loadInterstitial(this.holder.request);
    }

    @Override
    public final void onFailure() {
        this.holder.activity.interstitialAd = null;
        this.holder.activity.loadInterstitial(this.holder.request);
    }

    @Override
    public final void onShown() {

    }

    @Override
    public final void onImpression() {

    }
}
