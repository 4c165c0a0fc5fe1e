/*
 * A parcelable holding a text, a code and a detail, written as a framed object with field ids 2, 3
 * and 4 in that order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

public final class TextInfo extends AbstractParcelable {
    @NonNull
    public static final Parcelable.Creator<TextInfo> CREATOR = new TextInfoCreator();

    public final String text;

    public final int code;

    public final String detail;

    public TextInfo(String text, int code, String detail) {
        this.text = text;
        this.code = code;
        this.detail = detail;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int start = ParcelWriter.beginObject(parcel, 20293);
        ParcelWriter.writeString(parcel, 2, this.text);
        // writeString writes its own header, but the int needs an explicit header declaring four
        // bytes before the raw write.
        ParcelWriter.writeHeader(parcel, 3, 4);
        parcel.writeInt(this.code);
        ParcelWriter.writeString(parcel, 4, this.detail);
        ParcelWriter.endObject(parcel, start);
    }
}
