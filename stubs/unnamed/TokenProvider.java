// Stand-in for a Mobile Ads SDK internal type (not served).
package unnamed;

import android.os.RemoteException;

public class TokenProvider {
    public <T> T getToken() throws RemoteException {
        return null;
    }
}
