// Stand-in for a Mobile Ads SDK internal type (not served).
package unnamed;

import android.os.Parcel;

public interface SignalCallbackInterface {
    default boolean dispatchTransaction(int code, Parcel data, Parcel reply) {
        return false;
    }
}
