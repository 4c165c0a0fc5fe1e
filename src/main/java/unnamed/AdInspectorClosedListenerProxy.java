/*
 * Client-side Binder proxy for the ad-inspector-closed listener: onAdInspectorClosed writes the
 * AdData into a fresh parcel and sends it to the remote binder as transaction code 1.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

public final class AdInspectorClosedListenerProxy extends BinderStub implements AdInspectorClosedListenerApi {
    public AdInspectorClosedListenerProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.client.IOnAdInspectorClosedListener");
    }

    @Override
    public final void onAdInspectorClosed(AdData adData) {
        Parcel parcel = this.obtainParcel();
        ParcelUtil.writeParcelable(parcel, adData);
        this.sendTransaction(parcel, 1);
    }
}
