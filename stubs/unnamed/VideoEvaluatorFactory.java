// Stand-in for a media3 internal (shrunk copy; not served under this name).
package unnamed;

import androidx.media3.common.TrackGroup;

public class VideoEvaluatorFactory implements OverrideEvaluator {
    public VideoEvaluatorFactory(Parameters p0, int[] p1) {
    }

    @Override
    public TrackSelection evaluate(TrackGroup p0, int[] p1, int p2) {
        return null;
    }
}
