/*
 * A parcelable triple of width, height and mode that is compared by value and written as framed
 * int fields 2, 3 and 4.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.util.Arrays;

public final class VideoInfo extends AbstractParcelable {

    public static final Logger logger = new Logger("VideoInfo");
    @NonNull
    public static final Parcelable.Creator<VideoInfo> CREATOR = new VideoInfoCreator();

    public final int width;

    public final int height;

    public final int mode;

    public VideoInfo(int width, int height, int mode) {
        this.width = width;
        this.height = height;
        this.mode = mode;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VideoInfo)) {
            return false;
        }
        VideoInfo videoInfo = (VideoInfo) obj;
        // Compares all three fields, the same ones hashCode uses, so objects equal here also hash
        // equally.
        return this.height == videoInfo.height && this.width == videoInfo.width && this.mode == videoInfo.mode;
    }

    @Override
    public final int hashCode() {
        // Hashes the fields in the order height, width, mode. Order matters: a 640 by 480 value
        // and a 480 by 640 value generally hash differently.
        return Arrays.hashCode(new Object[]{Integer.valueOf(this.height), Integer.valueOf(this.width), Integer.valueOf(this.mode)});
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int start = ParcelWriter.beginObject(parcel, 20293);
        // Each int gets its own four-byte header carrying its field id before the raw write.
        // Width, height and mode keep ids 2, 3 and 4.
        ParcelWriter.writeHeader(parcel, 2, 4);
        parcel.writeInt(this.width);
        ParcelWriter.writeHeader(parcel, 3, 4);
        parcel.writeInt(this.height);
        ParcelWriter.writeHeader(parcel, 4, 4);
        parcel.writeInt(this.mode);
        ParcelWriter.endObject(parcel, start);
    }
}
