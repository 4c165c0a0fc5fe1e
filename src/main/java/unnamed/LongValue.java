/*
 * Parcelable holder of one long, compared and hashed by that value, where Long.MIN_VALUE marks an
 * unset value. Only the long goes into the parcel, and CREATOR is a LongValueCreator.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class LongValue implements ValueParcelable {
    public static final Parcelable.Creator<LongValue> CREATOR = new LongValueCreator();
    public final long value;

    private LongValue(long value) {
        this.value = value;
    }

    /**
     * Long.MIN_VALUE stands for no value, so a real value of Long.MIN_VALUE is indistinguishable
     * from unset.
     */
    public static LongValue unset() {
        return new LongValue(Long.MIN_VALUE);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LongValue)) {
            return false;
        }
        return value == ((LongValue) obj).value;
    }

    @Override
    public final int hashCode() {
        // Hashes a one-element array holding the boxed value, so equal values give equal hashes,
        // consistent with equals.
        return Arrays.hashCode(new Object[]{Long.valueOf(value)});
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeLong(value);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    /**
     * Public entry point for the creator, since the one-argument constructor is private; the
     * creator argument is not used.
     */
    public LongValue(long value, LongValueCreator creator) {
        this(value);
    }
}
