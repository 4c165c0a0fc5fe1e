/*
 * Listener the ads SDK calls once Mobile Ads startup finishes; the constructor only stores the
 * given MobileAdsInitCallback.
 */
package unnamed;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Called when Mobile Ads has started; nothing waits for it.
 */
public final class AdsInitCompleteListener implements OnInitializationCompleteListener {
    public final MobileAdsInitCallback callback;

    public AdsInitCompleteListener(MobileAdsInitCallback callback) {
        this.callback = callback;
    }

    /**
     * The body is empty, so completion changes no state and the status is not inspected.
     */
    @Override
    public final void onInitializationComplete(InitializationStatus status) {
    }
}
