// Stand-in for a Mobile Ads SDK internal type (not served).
package unnamed;

import android.os.RemoteException;

public class RemoteImage {
    public ObjectHandle getDrawableHandle() throws RemoteException {
        return null;
    }

    public <T> T getUri() throws RemoteException {
        return null;
    }

    public <T> T getScale() throws RemoteException {
        return null;
    }

    public <T> T getWidth() throws RemoteException {
        return null;
    }

    public <T> T getHeight() throws RemoteException {
        return null;
    }
}
