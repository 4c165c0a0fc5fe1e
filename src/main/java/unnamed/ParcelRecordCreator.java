package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelRecordCreator implements Parcelable.Creator {

	@Override
	public final Object createFromParcel(Parcel parcel) {
		int cacheFlag = 0;
		int secondValue = 0;
		int thirdValue = 0;
		int end = ParcelReader.validateHeader(parcel);
		String firstText = null;
		String secondText = null;
		while (parcel.dataPosition() < end) {
			int header = parcel.readInt();
			char fieldId = (char) header;
			switch (fieldId) {
				case '\u0001':
					cacheFlag = ParcelReader.readInt(parcel, header);
					break;
				case '\u0002':
					secondValue = ParcelReader.readInt(parcel, header);
					break;
				case '\u0003':
					firstText = ParcelReader.createString(parcel, header);
					break;
				case '\u0004':
					secondText = ParcelReader.createString(parcel, header);
					break;
				case '\u0005':
					thirdValue = ParcelReader.readInt(parcel, header);
					break;
				default:
					ParcelReader.skipUnknownField(parcel, header);
					break;
			}
		}
		ParcelReader.ensureAtEnd(parcel, end);
		return new ParcelRecord(cacheFlag, secondValue, thirdValue, firstText, secondText);
	}

	@Override
	public final Object[] newArray(int i) {
		return new ParcelRecord[i];
	}

}
