/*
 * Runnable that hands a surface holder to the cast player or takes it away. It reads the static
 * cast state when it runs and does nothing while casting is off or no cast player is set.
 */
package unnamed;

import android.view.SurfaceHolder;

import androidx.media3.cast.CastPlayer;

/** Sets (mode 1) or clears (mode 0) the surfaceHolder of the cast player. */
public final class SurfaceHolderTask implements Runnable {
    public final SurfaceHolder surfaceHolder;
    public final int mode;

    public SurfaceHolderTask(SurfaceHolder surfaceHolder, int mode) {
        this.surfaceHolder = surfaceHolder;
        this.mode = mode;
    }

    @Override
    public final void run() {
        CastPlayer player = MediaLibrary.castPlayer;
        if (!MediaLibrary.castActive || player == null) {
            return;
        }
        // Any mode other than 1 clears.
        if (this.mode == 1) {
            player.setVideoSurfaceHolder(this.surfaceHolder);
        } else {
            player.clearVideoSurfaceHolder(this.surfaceHolder);
        }
    }
}
