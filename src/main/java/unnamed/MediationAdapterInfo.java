package unnamed;

import android.os.IInterface;

/**
 * Binder interface that exposes an adapter creator and lite SDK version info.
 */
public interface MediationAdapterInfo extends IInterface {
   AdapterCreator getAdapterCreator();
   SdkVersionInfo getLiteSdkVersion();
}
