// Stand-in for a media3 internal (shrunk copy; not served under this name).
package unnamed;

import android.util.Pair;

public abstract class BaseTrackSelector {
    public PlaybackController controller;

    public abstract void prepare();

    public void release() {
    }

    public abstract void setOutputFormat(OutputFormat p0);

    public abstract void resetState();

    public abstract Pair selectTracks(TrackGroups p0, int[][][] p1, int[] p2);

    public RendererCapabilities getRendererCapabilities() {
        return null;
    }
}
