/*
 * Parcelable creator that rebuilds a PlaybackStateCompat from a parcel and allocates
 * PlaybackStateCompat arrays of the requested size.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.session.PlaybackStateCompat;

public final class PlaybackStateCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new PlaybackStateCompat(parcel);
    }

    @Override
    public final Object[] newArray(int size) {
        return new PlaybackStateCompat[size];
    }
}
