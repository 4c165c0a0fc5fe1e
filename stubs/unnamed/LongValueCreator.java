// Stand-in for a shrunk library internal of unclear owner (not served under this name).
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public class LongValueCreator implements Parcelable.Creator<LongValue> {
    @Override
    public LongValue createFromParcel(Parcel parcel) {
        return null;
    }

    @Override
    public LongValue[] newArray(int size) {
        return null;
    }
}
