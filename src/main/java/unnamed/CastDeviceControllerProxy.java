/*
 * Binder proxy for the named cast device controller interface; disconnect sends transaction code 1
 * as a one-way call.
 */
package unnamed;

import android.os.IBinder;

public final class CastDeviceControllerProxy extends BinderProxyBase {
    public CastDeviceControllerProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.cast.internal.ICastDeviceController");
    }
    public final void disconnect() {
        transactOneway(obtainParcel(), 1);
    }
}
