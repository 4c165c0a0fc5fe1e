// Stand-in for a media3 internal (shrunk copy; not served under this name).
package unnamed;

import androidx.media3.exoplayer.source.DefaultCompositeSequenceableLoaderFactory;

public class MergingMediaPeriod implements MediaPeriod {
    public MediaPeriod[] periods;

    public MergingMediaPeriod(DefaultCompositeSequenceableLoaderFactory p0, long[] p1, MediaPeriod[] p2) {
    }
}
