/*
 * Parcelable creator that rebuilds SavedStateData from a Parcel, passing the given class loader or
 * null when none is given, and allocates typed arrays of it.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelCreator implements Parcelable.ClassLoaderCreator {
        @Override
        public final Object createFromParcel(Parcel source) {
            return new SavedStateData(source, null);
        }

        @Override
        public final Object[] newArray(int size) {
            return new SavedStateData[size];
        }

        @Override
        public final Object createFromParcel(Parcel source, ClassLoader loader) {
            return new SavedStateData(source, loader);
        }
}
