// Stand-in for a Mobile Ads SDK internal type (not served).
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

public class BinderStub {
    public void transact(Object p0, int p1) {
    }

    public Parcel obtainParcel() {
        return null;
    }

    public <T> T transactWithReply(Object p0, int p1) {
        return null;
    }

    public void transactOneWay(Object p0, int p1) {
    }

    public Parcel obtainRequest() {
        return null;
    }

    public void sendOneway(Object p0, int p1) {
    }

    public BinderStub() {
    }

    public BinderStub(IBinder p0, String p1) {
    }

    public BinderStub(String p0) {
    }

    public void sendTransaction(Object p0, int p1) {
    }

    public Parcel createParcel() {
        return null;
    }
}
