/*
 * Parcelable creator that rebuilds a Status from a field-tagged parcel. It reads tagged fields
 * until reaching the end offset from the header, keeps the fields it knows and skips the rest,
 * then checks that it stopped exactly at that end.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;

public final class StatusCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    int headerLen = ParcelReader.validateHeader(parcel);
    int statusCode = 0;
    int id = 0;
    String message = null;
    PendingIntent intent = null;
    ConnectionOutcome resolution = null;
    while (parcel.dataPosition() < headerLen) {
      int i = parcel.readInt();
      // Casting the header int to char keeps its low 16 bits, which hold the field id. Unknown ids
      // are skipped, and any field absent from the parcel keeps its default of 0 or null.
      switch ((char) i) {
        case 1:
          id = ParcelReader.readInt(parcel, i);
          break;
        case 2:
          message = ParcelReader.createString(parcel, i);
          break;
        case 3:
          intent = (PendingIntent) ParcelReader.createParcelable(parcel, i, PendingIntent.CREATOR);
          break;
        case 4:
          resolution = (ConnectionOutcome) ParcelReader.createParcelable(
              parcel, i, ConnectionOutcome.CREATOR);
          break;
        case 1000:
          statusCode = ParcelReader.readInt(parcel, i);
          break;
        default:
          ParcelReader.skipUnknownField(parcel, i);
      }
    }
    ParcelReader.ensureAtEnd(parcel, headerLen);
    return new Status(statusCode, id, message, intent, resolution);
  }

  @Override
  public final Object[] newArray(int size) {
    return new Status[size];
  }
}
