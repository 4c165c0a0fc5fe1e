/*
 * A parcelable pair of a flag and a list, written as a framed object with field ids 2 and 3. The
 * no-argument constructor gives false and an empty list.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Collections;
import java.util.List;

public final class MultiResult extends AbstractParcelable {
    public static final Parcelable.Creator<MultiResult> CREATOR = new MultiResultCreator();

    public final boolean flag;

    public final List items;

    public MultiResult() {
        this(false, Collections.emptyList());
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int start = ParcelWriter.beginObject(parcel, 20293);
        // The header for field 2 declares four bytes, matching the int written next, and the
        // boolean is encoded as 1 or 0.
        ParcelWriter.writeHeader(parcel, 2, 4);
        parcel.writeInt(this.flag ? 1 : 0);
        ParcelWriter.writeList(parcel, 3, this.items);
        ParcelWriter.endObject(parcel, start);
    }

    public MultiResult(boolean flag, List items) {
        this.flag = flag;
        this.items = items;
    }
}
