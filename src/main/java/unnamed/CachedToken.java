/*
 * Fetches a token from the provider once, during construction, and keeps it. A RemoteException is
 * logged and leaves the value null.
 */
package unnamed;

import android.os.RemoteException;

public final class CachedToken {

    public final String value;

    public CachedToken(TokenProvider provider) {
        String token;
        try {
            token = provider.getToken();
        } catch (RemoteException e) {
            LogUtils.e("", e);
            token = null;
        }
        this.value = token;
    }

    @Override
    public final String toString() {
        return this.value;
    }
}
