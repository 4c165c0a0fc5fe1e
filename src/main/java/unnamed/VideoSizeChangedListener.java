/*
 * Passes MediaPlayer's size callback on to every Player.Listener: each report becomes a VideoSize
 * sent through the MediaLibrary's listener set as EVENT_VIDEO_SIZE_CHANGED.
 */
package unnamed;

import android.media.MediaPlayer;

import androidx.media3.common.Player;
import androidx.media3.common.VideoSize;

/** Reports MediaPlayer's new video size to the player's listeners. */
public final class VideoSizeChangedListener implements MediaPlayer.OnVideoSizeChangedListener {
    public final MediaLibrary player;

    public VideoSizeChangedListener(MediaLibrary player) {
        this.player = player;
    }

    @Override
    public final void onVideoSizeChanged(MediaPlayer mediaPlayer, int width, int height) {
        // One VideoSize is built per callback and captured by the lambda, so every listener
        // reached gets the same object.
        final VideoSize videoSize = new VideoSize(width, height);
        this.player.listeners.sendEvent(Player.EVENT_VIDEO_SIZE_CHANGED,
                listener -> ((Player.Listener) listener).onVideoSizeChanged(videoSize));
    }
}
