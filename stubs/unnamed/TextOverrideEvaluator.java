// Stand-in for a media3 internal (shrunk copy; not served under this name).
package unnamed;

import androidx.media3.common.TrackGroup;

public class TextOverrideEvaluator implements OverrideEvaluator {
    public TextOverrideEvaluator(Parameters p0, String p1) {
    }

    @Override
    public TrackSelection evaluate(TrackGroup p0, int[] p1, int p2) {
        return null;
    }
}
