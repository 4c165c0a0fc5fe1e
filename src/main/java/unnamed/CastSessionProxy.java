/*
 * Wraps a Cast session binder, passing the ICastSession interface descriptor to its
 * BinderInterfaceProxy base.
 */
package unnamed;

import android.os.IBinder;

public final class CastSessionProxy extends BinderInterfaceProxy implements CastSessionBinder {
    public CastSessionProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.cast.framework.ICastSession");
    }
}
