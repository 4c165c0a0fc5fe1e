/*
 * Keeps the latest network capabilities in a shared holder. Each capabilities change overwrites
 * them, and losing the network clears them to null.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

public final class NetworkCallbackListener extends ConnectivityManager.NetworkCallback {

    public final NetworkStateHolder holder;

    public NetworkCallbackListener(NetworkStateHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
        // This locks on the holder class rather than the instance, so readers must take the same
        // class lock to see a consistent value.
        synchronized (NetworkStateHolder.class) {
            this.holder.capabilities = networkCapabilities;
        }
    }

    @Override
    public final void onLost(Network network) {
        synchronized (NetworkStateHolder.class) {
            this.holder.capabilities = null;
        }
    }
}
