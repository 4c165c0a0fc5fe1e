/*
 * Binder client proxy that sends an event name and two request objects to a remote
 * IOutOfContextTester as transaction code 1.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

public final class OutOfContextTesterProxy extends BinderStub implements OutOfContextTester {
    public OutOfContextTesterProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.client.IOutOfContextTester");
    }

    @Override
    public final void notifyEvent(String eventName, AudioEffectRequest adRequestParcel, AudioEffectRequest appDataParcel) {
        Parcel parcel = obtainRequest();
        parcel.writeString(eventName);
        ParcelUtil.writeInterface(parcel, adRequestParcel);
        ParcelUtil.writeInterface(parcel, appDataParcel);
        // One-way call: it returns without waiting for or reading a reply.
        sendOneway(parcel, 1);
    }
}
