// Stand-in for a media3 internal (shrunk copy; not served under this name).
package unnamed;

import android.content.Context;
import androidx.media3.exoplayer.source.TrackGroupArray;
import java.util.Map;
import java.util.Set;

public class Parameters {
    public boolean constrainAudioChannelCount;
    public boolean exceedRendererCapabilities;
    public Map overrides;
    public Set disabledTrackTypes;

    public Parameters(Options p0, Object p1) {
    }

    /**
     * Returns null here, while media3's getDefaults builds default Parameters that are never null.
     */
    public static Parameters getDefaults(Context p0) {
        return null;
    }

    public boolean hasSelectionOverride(int p0, TrackGroupArray p1) {
        return false;
    }

    public Object getSelectionOverride(int p0, TrackGroupArray p1) {
        return null;
    }

    public boolean isRendererDisabled(int p0) {
        return false;
    }
}
