/*
 * Runnable that attaches a SurfaceView to the static cast player or detaches it. It does nothing
 * unless casting is active and a cast player is set.
 */
package unnamed;

import android.view.SurfaceView;

import androidx.media3.cast.CastPlayer;

/** Sets (mode 0) or clears (mode 1) the surfaceView of the cast player. */
public final class SurfaceViewTask implements Runnable {
    public final SurfaceView surfaceView;
    public final int mode;

    public SurfaceViewTask(SurfaceView surfaceView, int mode) {
        this.surfaceView = surfaceView;
        this.mode = mode;
    }

    @Override
    public final void run() {
        CastPlayer player = MediaLibrary.castPlayer;
        if (!MediaLibrary.castActive || player == null) {
            return;
        }
        // Any mode other than 0 clears the view.
        if (this.mode == 0) {
            player.setVideoSurfaceView(this.surfaceView);
        } else {
            player.clearVideoSurfaceView(this.surfaceView);
        }
    }
}
