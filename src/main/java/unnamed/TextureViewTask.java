/*
 * Runnable that attaches a TextureView to the static cast player or detaches it. It does nothing
 * unless casting is active and a cast player is set.
 */
package unnamed;

import android.view.TextureView;

import androidx.media3.cast.CastPlayer;

/** Sets (mode 1) or clears (mode 0) the textureView of the cast player. */
public final class TextureViewTask implements Runnable {
    public final TextureView textureView;
    public final int mode;

    public TextureViewTask(TextureView textureView, int mode) {
        this.textureView = textureView;
        this.mode = mode;
    }

    @Override
    public final void run() {
        CastPlayer player = MediaLibrary.castPlayer;
        if (!MediaLibrary.castActive || player == null) {
            return;
        }
        // Any mode other than 1 clears the texture view.
        if (this.mode == 1) {
            player.setVideoTextureView(this.textureView);
        } else {
            player.clearVideoTextureView(this.textureView);
        }
    }
}
