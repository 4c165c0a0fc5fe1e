/*
 * Sends ad-load results over a binder connection, giving each listener callback its own
 * transaction code: 1 for a successful load and 2 for a failed one.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

public final class AdLoadCallbackProxy extends BinderStub implements AdLoadListener {

    public AdLoadCallbackProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.client.IAdLoadCallback");
    }

    @Override
    public final void onAdLoaded() {
        Parcel parcel = this.createParcel();
        transact(parcel, 1);
    }

    @Override
    public final void onAdFailedToLoad(AdData adData) {
        Parcel parcel = this.createParcel();
        // The failure data is written into the parcel before it is sent.
        ParcelUtil.write(parcel, adData);
        transact(parcel, 2);
    }
}
