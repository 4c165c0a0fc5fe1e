/*
 * Parcelable "CTOC" metadata frame holding an element id, ordered and top-level flags, child
 * element ids and nested frames. The Parcel constructor reads the fields in exactly the order
 * writeToParcel writes them. Nested frames travel as a count followed by each parcelable, so both
 * sides must change together. equals compares every field, arrays by content, while hashCode uses
 * only the flags and the element id.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class ChapterTableFrame extends MetadataFrame {
    public static final Parcelable.Creator<ChapterTableFrame> CREATOR = new ChapterTableFrameCreator();

    public final String elementId;
    public final boolean ordered;
    public final boolean topLevel;
    public final String[] childElementIds;
    public final MetadataFrame[] subFrames;

    public ChapterTableFrame(Parcel in) {
        super("CTOC");
        this.elementId = in.readString();
        this.ordered = (in.readByte() != 0);
        this.topLevel = (in.readByte() != 0);
        this.childElementIds = in.createStringArray();
        int framesCount = in.readInt();
        this.subFrames = new MetadataFrame[framesCount];
        for (int i = 0; i < framesCount; i++) {
            // The MetadataFrame class loader is passed so the concrete frame classes stored in the
            // parcel can be found when they are recreated.
            this.subFrames[i] = (MetadataFrame) in.readParcelable(MetadataFrame.class.getClassLoader());
        }
    }

    public ChapterTableFrame(String elementId, boolean ordered, boolean topLevel,
                             String[] childElementIds, MetadataFrame[] subFrames) {
        super("CTOC");
        this.elementId = elementId;
        this.ordered = ordered;
        this.topLevel = topLevel;
        this.childElementIds = childElementIds;
        this.subFrames = subFrames;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null || getClass() != obj.getClass())
            return false;

        ChapterTableFrame other = (ChapterTableFrame) obj;
        return ordered == other.ordered &&
                topLevel == other.topLevel &&
                MediaUtil.areEqual(elementId, other.elementId) &&
                Arrays.equals(childElementIds, other.childElementIds) &&
                Arrays.equals(subFrames, other.subFrames);
    }

    @Override
    public int hashCode() {
        // Leaving the arrays out still agrees with equals, because equal frames have equal flags
        // and ids; frames that differ only in their children simply share a hash.
        int result = 17;
        result = 31 * result + (ordered ? 1 : 0);
        result = 31 * result + (topLevel ? 1 : 0);
        result = 31 * result + (elementId != null ? elementId.hashCode() : 0);
        return result;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(elementId);
        dest.writeByte((byte) (ordered ? 1 : 0));
        dest.writeByte((byte) (topLevel ? 1 : 0));
        dest.writeStringArray(childElementIds);
        // subFrames must be non-null here; the length lets the reader size its array before
        // reading each frame.
        dest.writeInt(subFrames.length);
        for (MetadataFrame frame : subFrames) {
            dest.writeParcelable(frame, 0);
        }
    }
}
