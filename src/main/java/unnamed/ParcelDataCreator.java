/*
 * Rebuilds a ParcelData from a parcel holding a header-delimited run of tagged fields. Ids 1 and 2
 * are longs, 3 is a boolean, 4, 5, 6 and 8 are strings, and 7 is a Bundle. Unknown ids are
 * skipped, so fields can come in any order, and fields that are absent keep 0, false or null.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelDataCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateHeader(parcel);
        long j = 0;
        long j2 = 0;
        boolean z = false;
        String str = null;
        String str2 = null;
        String str3 = null;
        Bundle bundle = null;
        String str4 = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The cast to char keeps the low 16 bits of the header as the field id, so a header of
            // 0x00080004 gives id 4. The whole header is still passed to each reader call.
            char l = (char) readInt;
            if (l == 1) {
                j = ParcelReader.readLong(parcel, readInt);
            } else if (l == 2) {
                j2 = ParcelReader.readLong(parcel, readInt);
            } else if (l == 3) {
                z = ParcelReader.readBoolean(parcel, readInt);
            } else if (l == 4) {
                str = ParcelReader.createString(parcel, readInt);
            } else if (l == 5) {
                str2 = ParcelReader.createString(parcel, readInt);
            } else if (l == 6) {
                str3 = ParcelReader.createString(parcel, readInt);
            } else if (l == 7) {
                bundle = ParcelReader.createBundle(parcel, readInt);
            } else if (l != 8) {
                // Skipping an unknown field moves the position past it, so the loop still advances
                // toward end.
                ParcelReader.skipField(parcel, readInt);
            } else {
                str4 = ParcelReader.createString(parcel, readInt);
            }
        }
        // Checks that reading stopped exactly at the end offset that validateHeader returned.
        ParcelReader.ensureAtEnd(parcel, end);
        return new ParcelData(j, j2, z, str, str2, str3, bundle, str4);
    }

    @Override
    public final Object[] newArray(int i) {
        return new ParcelData[i];
    }
}
