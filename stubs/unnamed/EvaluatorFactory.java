// Stand-in for a media3 internal (shrunk copy; not served under this name).
package unnamed;

import androidx.media3.common.TrackGroup;
import androidx.media3.exoplayer.trackselection.ExoTrackSelection;

public class EvaluatorFactory {
    public ExoTrackSelection create(TrackGroup p0, int[] p1, RendererCapabilities p2, AbstractEntrySet p3) {
        return null;
    }
}
