/*
 * Remote creator for the settings-manager creator class named in its constructor; asInterface
 * turns a binder into a SettingManagerCreatorProxy.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public final class MobileAdsSettingManagerFactory extends RemoteCreatorBase {
    public MobileAdsSettingManagerFactory() {
        super("com.google.android.gms.ads.MobileAdsSettingManagerCreatorImpl");
    }

    @Override
    public final Object asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        // Returns the local object when it already is a proxy and wraps the binder otherwise; a
        // null binder gives null before any query.
        IInterface localInterface = binder.queryLocalInterface(
                "com.google.android.gms.ads.internal.client.IMobileAdsSettingManagerCreator");
        return localInterface instanceof SettingManagerCreatorProxy
                ? (SettingManagerCreatorProxy) localInterface
                : new SettingManagerCreatorProxy(binder);
    }
}
