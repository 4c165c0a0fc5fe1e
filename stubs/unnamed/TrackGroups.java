// Stand-in for a media3 internal (shrunk copy; not served under this name).
package unnamed;

import androidx.media3.exoplayer.source.TrackGroupArray;

public class TrackGroups {
    public int[] rendererTypes;
    public TrackGroupArray[] rendererTrackGroups;

    public int getRendererType(int p0) {
        return 0;
    }

    public TrackGroupArray getTrackGroups(int p0) {
        return null;
    }

    public TrackGroupArray getUnmappedTrackGroups() {
        return null;
    }
}
