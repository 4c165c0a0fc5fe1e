/*
 * Parcelable carrier for a message in either object form or serialized form. The constructor
 * stores bytes and checks that exactly one form is set. writeToParcel writes a version int as
 * field 1 and the bytes as field 2, serializing the message when no bytes are held.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class SafeParcelableBytes extends AbstractParcelable {
    public static final Parcelable.Creator<SafeParcelableBytes> CREATOR = new BytesHolderCreator();
    public final int version;
    public SerializableMessage message;
    public byte[] bytes;

    public SafeParcelableBytes(int version, byte[] bytes) {
        this.version = version;
        message = null;
        this.bytes = bytes;
        checkRepresentation();
    }

    // Exactly one of the message and its serialized bytes must be present.
    public final void checkRepresentation() {
        SerializableMessage current = message;
        // The valid case returns; both forms set throws the full error, and neither set throws the
        // empty error, as when the constructor receives null bytes.
        if (current == null && bytes != null || current != null && bytes == null) {
            return;
        }
        if (current != null || bytes != null) {
            if (current != null && bytes != null) {
                throw new IllegalStateException("Invalid internal representation - full");
            }
            throw new IllegalStateException("Impossible");
        }
        throw new IllegalStateException("Invalid internal representation - empty");
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The header start returned here must be passed to finishObjectHeader once every field is
        // written.
        int headerStart = ParcelWriter.beginObjectHeader(parcel, 20293);
        ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(version);
        byte[] bArr = this.bytes;
        // Bytes take priority; the message is serialized only when no bytes are held.
        if (bArr == null) {
            bArr = this.message.toByteArray();
        }
        ParcelWriter.writeByteArray(parcel, 2, bArr);
        ParcelWriter.finishObjectHeader(parcel, headerStart);
    }

}
