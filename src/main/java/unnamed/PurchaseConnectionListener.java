package unnamed;

import com.abc.reproductor.MainActivity;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;

/**
 * The drawer's "buy" connection to the store: a failed connection shows its message through
 * PurchaseErrorHandler; a connected store goes on with the purchase of "premium".
 */
public final class PurchaseConnectionListener implements BillingClientStateListener {
    public final MainActivity activity;

    public PurchaseConnectionListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onBillingSetupFinished(BillingResult billingResult) {
        if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK)
            new PurchaseErrorHandler(this.activity).onPurchasesUpdated(billingResult, null);
    }

    @Override
    public final void onBillingServiceDisconnected() {
        MainActivity.billingClient = null;
    }
}
