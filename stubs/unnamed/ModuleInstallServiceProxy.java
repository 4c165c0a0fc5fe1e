// Stand-in for a Play Core internal (shrunk copy; not served under this name).
package unnamed;

import android.os.Parcel;
import android.os.RemoteException;

public class ModuleInstallServiceProxy implements ModuleInstallService {
    public Parcel obtainData() {
        return null;
    }

    public void transact(Parcel p0, int p1) throws RemoteException {
    }
}
