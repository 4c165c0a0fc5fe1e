/*
 * A Parcelable holding an integer code and a payload, written as a header-framed block of numbered
 * fields; CREATOR rebuilds it.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class StatusParcelable extends AbstractParcelable {
    public static final Parcelable.Creator<StatusParcelable> CREATOR = new StatusParcelableCreator();
    public final int code;
    public final StatusPayload payload;

    public StatusParcelable(int code, StatusPayload payload) {
        this.code = code;
        this.payload = payload;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelWriter.beginHeader(parcel, 20293);
        // Field 1 is declared with size 4, matching the single int written next. Field 2 holds the
        // payload, and finishHeader closes the block opened by beginHeader.
        ParcelWriter.writeFieldHeader(parcel, 1, 4);
        parcel.writeInt(this.code);
        ParcelWriter.writeParcelable(parcel, 2, this.payload, flags);
        ParcelWriter.finishHeader(parcel, header);
    }
}
