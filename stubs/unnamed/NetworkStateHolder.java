// Stand-in for a shrunk library internal of unclear owner (not served under this name).
package unnamed;

import android.net.NetworkCapabilities;

public class NetworkStateHolder {
    public NetworkCapabilities capabilities;
}
