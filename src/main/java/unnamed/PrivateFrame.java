/*
 * Parcelable "PRIV" metadata frame holding an owner string and a raw byte payload. The Parcel
 * constructor reads the owner and then the bytes, the same order writeToParcel uses. equals and
 * hashCode both use the owner and the byte content, while toString shows only the frame id and
 * owner.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class PrivateFrame extends MetadataFrame {
    public static final Parcelable.Creator<PrivateFrame> CREATOR = new PrivateFrameCreator();

    public final String owner;
    public final byte[] data;

    public PrivateFrame(Parcel in) {
        super("PRIV");
        this.owner = in.readString();
        this.data = in.createByteArray();
    }

    public PrivateFrame(String owner, byte[] data) {
        super("PRIV");
        this.owner = owner;
        this.data = data;
    }


    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null || getClass() != obj.getClass())
            return false;

        PrivateFrame other = (PrivateFrame) obj;
        return MediaUtil.areEqual(this.owner, other.owner) && Arrays.equals(this.data, other.data);
    }

    @Override
    public int hashCode() {
        int result = 17;
        result = 31 * result + ((owner != null) ? owner.hashCode() : 0);
        // Arrays.hashCode hashes contents, matching Arrays.equals in equals, so equal payloads
        // held in different arrays hash alike.
        result = 31 * result + Arrays.hashCode(data);
        return result;
    }

    @Override
    public String toString() {
        return id + ": owner=" + this.owner;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.owner);
        dest.writeByteArray(this.data);
    }

}
