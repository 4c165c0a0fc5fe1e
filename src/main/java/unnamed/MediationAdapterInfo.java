/*
 * Binder interface exposing an adapter creator and the lite SDK version, whose read can throw
 * RemoteException.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface MediationAdapterInfo extends IInterface {
   AdapterCreator getAdapterCreator();
   SdkVersionInfo getLiteSdkVersion() throws RemoteException;
}
