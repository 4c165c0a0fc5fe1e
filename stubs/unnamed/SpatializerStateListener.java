// Stand-in for a media3 internal (shrunk copy; not served under this name).
package unnamed;

import android.media.Spatializer;

public class SpatializerStateListener implements Spatializer.OnSpatializerStateChangedListener {
    public SpatializerStateListener(Object p0, TrackSelector p1) {
    }

    @Override
    public void onSpatializerEnabledChanged(Spatializer p0, boolean p1) {
    }

    @Override
    public void onSpatializerAvailableChanged(Spatializer p0, boolean p1) {
    }
}
