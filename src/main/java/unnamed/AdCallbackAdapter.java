/*
 * Forwards full-screen ad callbacks to an optional AdEventListener. Each forwarding method checks
 * the listener for null first, so with no listener every event is dropped. The left-application,
 * swipe-click and integer-failure callbacks are never forwarded, even when a listener is set.
 */
package unnamed;

public final class AdCallbackAdapter extends FullScreenCallback {
    public final AdEventListener listener;

    public AdCallbackAdapter(AdEventListener adListener) {
        this.listener = adListener;
    }

    @Override // unnamed.FullScreenCallback
    public final void onAdClicked() {
        if (listener != null) {
            listener.onAdClicked();
        }
    }

    @Override // unnamed.FullScreenCallback
    public final void onAdLeftApplication() {
    }

    @Override // unnamed.FullScreenCallback
    public final void onAdClosed() {
        if (listener != null) {
            listener.onAdClosed();
        }
    }

    @Override // unnamed.FullScreenCallback
    public final void onAdImpression() {
        if (listener != null) {
            listener.onAdImpression();
        }
    }

    @Override // unnamed.FullScreenCallback
    public final void onAdSwipeGestureClicked() {
    }

    @Override // unnamed.FullScreenCallback
    public final void onAdLoaded() {
        if (listener != null) {
            listener.onAdLoaded();
        }
    }

    @Override // unnamed.FullScreenCallback
    public final void onAdOpened() {
        if (listener != null) {
            listener.onAdOpened();
        }
    }

    @Override // unnamed.FullScreenCallback
    public final void onAdFailedToLoad(AdData adData) {
        if (listener != null) {
            listener.onAdFailedToLoad(adData.getError());
        }
    }

    /**
     * The integer failure code is dropped, so listeners learn of load failures only through the
     * AdData overload.
     */
    @Override // unnamed.FullScreenCallback
    public final void onAdFailedToLoad(int i) {
    }
}
