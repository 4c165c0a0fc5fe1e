// Stand-in for a Mobile Ads SDK internal type (not served).
package unnamed;

import android.os.RemoteException;
import java.util.List;

public class NativeAdInterface {
    public void loadDetails() throws RemoteException {
    }

    public List getImages() throws RemoteException {
        return null;
    }
}
