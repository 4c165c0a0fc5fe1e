// Stand-in for a Mobile Ads SDK internal type (not served).
package unnamed;

import android.os.RemoteException;

public class QueryInfoGenerator {
    public void generateQueryInfo(Object p0, Object p1, Object p2) throws RemoteException {
    }
}
