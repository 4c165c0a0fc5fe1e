/*
 * Wraps two strings as an Android Parcelable. They are written inside a header-framed block, with
 * the first string under field id 1 and the second under id 2. CREATOR supplies the Parcelable
 * creator.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableStringPair extends AbstractParcelable {
    public static final Parcelable.Creator<ParcelableStringPair> CREATOR = new ParcelableStringPairCreator();
    public final String first;
    public final String second;

    public ParcelableStringPair(StringPair pair) {
        // Copies both strings out of a StringPair, so the pair itself must not be null.
        this(pair.first, pair.second);
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel dest, int flags) {
        // beginHeader returns the start position that finishHeader needs to close the block, so
        // the field writes must sit between these two calls.
        int headerStart = ParcelWriter.beginHeader(dest, 20293);
        ParcelWriter.writeString(dest, 1, this.first);
        ParcelWriter.writeString(dest, 2, this.second);
        ParcelWriter.finishHeader(dest, headerStart);
    }

    public ParcelableStringPair(String first, String second) {
        this.first = first;
        this.second = second;
    }
}
