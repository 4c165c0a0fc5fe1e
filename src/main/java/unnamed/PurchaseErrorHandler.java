/*
 * Handles billing purchase updates. A successful result with a purchase list is passed to
 * MainActivity.verifyPurchases with the "premium" argument, and nothing is shown. Every other
 * outcome picks a message resource by response code and shows it with Global.showMessageById.
 */
package unnamed;

import android.content.Context;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesUpdatedListener;

import com.abc.reproductor.Global;
import com.abc.reproductor.MainActivity;
import com.abc.reproductor.R;

import java.util.List;

public final class PurchaseErrorHandler implements PurchasesUpdatedListener
{
    public final Context context;

    public PurchaseErrorHandler(final Context context) {
        this.context = context;
    }

    @Override
    public final void onPurchasesUpdated(final BillingResult purchaseResult, final List list) {
        int messageId = 0;
        // Codes not listed here, such as 4, 5 or 8, fall to the default message
        // TostadaErrorCompra8.
        switch (purchaseResult.getResponseCode()) {
            default: {
                messageId = R.string.TostadaErrorCompra8;
                break;
            }
            case 7: {
                messageId = R.string.TostadaErrorCompra3;
                break;
            }
            case 6: {
                messageId = R.string.TostadaErrorCompra7;
                break;
            }
            case 3: {
                messageId = R.string.TostadaErrorCompra5;
                break;
            }
            case 2: {
                messageId = R.string.TostadaErrorCompra4;
                break;
            }
            case 1: {
                messageId = R.string.TostadaErrorCompra6;
                break;
            }
            case 0: {
                // Response 0 is BillingResponseCode.OK. Only with a non-null list are the
                // purchases verified, and the return skips the message; a null list shows
                // TostadaErrorCompra1 instead.
                if (list != null) {
                    MainActivity.verifyPurchases(this.context, list, "premium");
                    return;
                }
                messageId = R.string.TostadaErrorCompra1;
                break;
            }
            case -1: {
                messageId = R.string.TostadaErrorCompra2;
                break;
            }
        }
        // Reached in every case except verified success, and each branch of the switch has
        // assigned messageId by this point.
        Global.showMessageById(this.context, null, messageId);
    }
}
