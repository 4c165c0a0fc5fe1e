// Stand-in for a media3 internal (shrunk copy; not served under this name).
package unnamed;

import androidx.media3.common.TrackGroup;

public class Candidate {
    public int trackIndex;
    public TrackGroup groupIndex;
    public int score;

    public int support() {
        return 0;
    }

    public boolean isCompatibleWith(Candidate p0) {
        return false;
    }
}
