// Stand-in for a Cast SDK / cast-framework internal (not served): the Parcelable.Creator of VideoInfo.
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public class VideoInfoCreator implements Parcelable.Creator<VideoInfo> {
    @Override
    public VideoInfo createFromParcel(Parcel p0) {
        return null;
    }

    @Override
    public VideoInfo[] newArray(int p0) {
        return null;
    }
}
