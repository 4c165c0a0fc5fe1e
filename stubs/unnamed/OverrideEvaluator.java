// Stand-in for a media3 internal (shrunk copy; not served under this name).
package unnamed;

import androidx.media3.common.TrackGroup;

public interface OverrideEvaluator {
    TrackSelection evaluate(TrackGroup p0, int[] p1, int p2);
}
