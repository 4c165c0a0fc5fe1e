/*
 * Binder proxy for the remote ad request service. Each method writes its arguments into a fresh
 * parcel, first the request (or the string for fetchSignals) and then the callback binder. The
 * parcel is sent under that method's own transaction code: 4, 6, 7 or 5.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

public final class AdRequestServiceProxy extends BinderStub implements AdRequestServiceApi {
    public AdRequestServiceProxy(final IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.request.IAdRequestService");
    }

    @Override
    public final void requestAd(final AdRequestParcel request, final AdRequestCallback callback) {
        final Parcel parcel = this.obtainParcel();
        ParcelUtil.writeParcelable(parcel, request);
        ParcelUtil.writeInterface(parcel, callback);
        // Binder routes by transaction code, so each code must match the remote side's numbering
        // or the call reaches a different remote method.
        this.sendTransaction(parcel, 4);
    }

    @Override
    public final void requestAdWithSignals(final AdRequestParcel request, final AdRequestCallback callback) {
        final Parcel parcel = this.obtainParcel();
        ParcelUtil.writeParcelable(parcel, request);
        ParcelUtil.writeInterface(parcel, callback);
        this.sendTransaction(parcel, 6);
    }

    @Override
    public final void fetchSignals(final String s, final AdRequestCallback callback) {
        final Parcel parcel;
        (parcel = this.obtainParcel()).writeString(s);
        ParcelUtil.writeInterface(parcel, callback);
        this.sendTransaction(parcel, 7);
    }

    @Override
    public final void requestAdInspector(final AdRequestParcel request, final AdRequestCallback callback) {
        final Parcel parcel = this.obtainParcel();
        ParcelUtil.writeParcelable(parcel, request);
        ParcelUtil.writeInterface(parcel, callback);
        this.sendTransaction(parcel, 5);
    }
}
