// Stand-in for a media3 internal (shrunk copy; not served under this name).
package unnamed;

import androidx.media3.common.Format;

public class FallbackCandidate {
    public FallbackCandidate(Format p0, int p1) {
    }

    public int compareWith(FallbackCandidate p0) {
        return 0;
    }
}
