/*
 * Collects a native ad's images: it loads the ad's details, then wraps each binder from the image
 * list as a NativeImage. Remote failures are logged and not thrown.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.ArrayList;

public final class NativeAdImageList extends AdComponent {

    public final ArrayList images = new ArrayList();

    public NativeAdImageList(NativeAdInterface adInterface) {
        try {
            adInterface.loadDetails();
        } catch (RemoteException e) {
            LogUtils.error("", e);
        }
        try {
            for (Object next : adInterface.getImages()) {
                NativeAdImageInterface image = null;
                // Entries that are not IBinder are skipped.
                if (next instanceof IBinder) {
                    IBinder binder = (IBinder) next;
                    // Prefer the in-process implementation, else talk to the binder remotely.
                    IInterface local = binder.queryLocalInterface("com.google.android.gms.ads.internal.formats.client.INativeAdImage");
                    if (local instanceof NativeAdImageInterface) {
                        image = (NativeAdImageInterface) local;
                    } else {
                        image = new NativeAdImageProxy(binder);
                    }
                }
                if (image != null) {
                    this.images.add(new NativeImage(image));
                }
            }
        } catch (RemoteException e2) {
            LogUtils.error("", e2);
        }
    }
}
