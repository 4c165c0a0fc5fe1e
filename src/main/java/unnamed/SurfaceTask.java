/*
 * Runnable that attaches a Surface to the static cast player or detaches it. The player and cast
 * flag are read when it runs, not when it is built.
 */
package unnamed;

import android.view.Surface;

import androidx.media3.cast.CastPlayer;

/** Sets (mode 0) or clears (mode 1) the surface of the cast player. */
public final class SurfaceTask implements Runnable {
    public final Surface surface;
    public final int mode;

    public SurfaceTask(Surface surface, int mode) {
        this.surface = surface;
        this.mode = mode;
    }

    @Override
    public final void run() {
        CastPlayer player = MediaLibrary.castPlayer;
        if (!MediaLibrary.castActive || player == null) {
            return;
        }
        // Any mode other than 0 clears the surface.
        if (this.mode == 0) {
            player.setVideoSurface(this.surface);
        } else {
            player.clearVideoSurface(this.surface);
        }
    }
}
