// Stand-in for a media3 internal (shrunk copy; not served under this name).
package unnamed;

import androidx.media3.common.TrackGroup;

public class AudioOverrideEvaluator implements OverrideEvaluator {
    public AudioOverrideEvaluator(TrackSelector p0, Parameters p1, boolean p2, int[] p3) {
    }

    @Override
    public TrackSelection evaluate(TrackGroup p0, int[] p1, int p2) {
        return null;
    }
}
