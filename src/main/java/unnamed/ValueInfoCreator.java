/*
 * Rebuilds a ValueInfo from a parcel section of tagged fields: id 2 is a ValueDescriptor
 * parcelable and id 3 a string turned into a ValueKind. Other ids are skipped.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ValueInfoCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.readObjectHeader(parcel);
        ValueDescriptor descriptor = null;
        String str = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Only the low 16 bits of the header select the field.
            switch ((char) header) {
                case 2:
                    descriptor = (ValueDescriptor) ParcelReader.readParcelable(parcel, header, ValueDescriptor.CREATOR);
                    break;
                case 3:
                    str = ParcelReader.readString(parcel, header);
                    break;
                default:
                    ParcelReader.skipField(parcel, header);
                    break;
            }
        }
        ParcelReader.checkFullyRead(parcel, end);
        // If field 3 was absent, ValueKind.parse receives null; a missing descriptor stays null.
        return new ValueInfo(descriptor, ValueKind.parse(str));
    }

    @Override
    public final Object[] newArray(int i) {
        return new ValueInfo[i];
    }
}
