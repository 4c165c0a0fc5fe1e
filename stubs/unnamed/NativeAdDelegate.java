// Stand-in for a Mobile Ads SDK internal type (not served).
package unnamed;

import android.os.RemoteException;
import java.util.List;

public class NativeAdDelegate {
    public List images() throws RemoteException {
        return null;
    }

    public List mediaContents() throws RemoteException {
        return null;
    }

    public NativeImageInterface icon() throws RemoteException {
        return null;
    }

    public <T> T imageListInfo() throws RemoteException {
        return null;
    }

    public String headline() throws RemoteException {
        return null;
    }

    public String body() throws RemoteException {
        return null;
    }

    public String callToAction() throws RemoteException {
        return null;
    }

    public String advertiser() throws RemoteException {
        return null;
    }

    public String price() throws RemoteException {
        return null;
    }

    public double starRating() throws RemoteException {
        return 0;
    }

    public String store() throws RemoteException {
        return null;
    }

    public <T> T videoController() throws RemoteException {
        return null;
    }

    public AudioEffectRequest adChoicesContent() throws RemoteException {
        return null;
    }
}
