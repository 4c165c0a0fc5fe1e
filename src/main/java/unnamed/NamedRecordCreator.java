/*
 * Rebuilds a NamedRecord from a parcel section of tagged fields that ends at the position returned
 * by readObjectHeader. Fields may come in any order or be absent, in which case the defaults null,
 * false, 0 and null are used. Unknown ids are skipped.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class NamedRecordCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.readObjectHeader(parcel);
        String first = null;
        boolean flag = false;
        int number = 0;
        String second = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The char cast keeps the low 16 bits as the field id; e.g. header 65539 has id 3 and
            // is read into number.
            switch ((char) header) {
                case 1:
                    first = ParcelReader.readString(parcel, header);
                    break;
                case 2:
                    flag = ParcelReader.readBoolean(parcel, header);
                    break;
                case 3:
                    number = ParcelReader.readInt(parcel, header);
                    break;
                case 4:
                    second = ParcelReader.readString(parcel, header);
                    break;
                default:
                    ParcelReader.skipField(parcel, header);
                    break;
            }
        }
        ParcelReader.checkFullyRead(parcel, end);
        return new NamedRecord(first, flag, number, second);
    }

    @Override
    public final Object[] newArray(int i) {
        return new NamedRecord[i];
    }
}
