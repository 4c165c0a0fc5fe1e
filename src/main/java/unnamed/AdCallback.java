/*
 * Binder interface that hands back a string value together with a remote callback.
 */
package unnamed;

import android.os.IInterface;

public interface AdCallback extends IInterface {
    void onResult(RemoteCallback callback, String value);
}
