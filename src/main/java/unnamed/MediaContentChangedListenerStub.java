/*
 * Wraps a remote IBinder, passing BinderStub a fixed interface descriptor string.
 */
package unnamed;

import android.os.IBinder;

public final class MediaContentChangedListenerStub extends BinderStub {
    public MediaContentChangedListenerStub(IBinder remote) {
        super(remote, "com.google.android.gms.ads.internal.formats.client.IOnMediaContentChangedListener");
    }
}
