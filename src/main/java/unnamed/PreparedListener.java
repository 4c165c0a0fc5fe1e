package unnamed;

import android.media.MediaPlayer;
import android.os.Build;

import androidx.media3.common.Player;

/**
 * Ends MediaPlayer's prepareAsync: the player becomes PREPARED, a position that was requested while
 * preparing is applied, the state turns READY and playback starts when playWhenReady is set.
 */
public final class PreparedListener implements MediaPlayer.OnPreparedListener {
    public final MediaLibrary player;

    public PreparedListener(MediaLibrary player) {
        this.player = player;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        MediaLibrary player = this.player;
        player.localState = 2; // STATE_PREPARED
        // seekPositionMs holds the position asked for while preparing, or -1 for the start.
        if (player.seekPositionMs > 0L) {
            if (Build.VERSION.SDK_INT >= 26) {
                mediaPlayer.seekTo(player.seekPositionMs, player.seekMode);
            } else {
                mediaPlayer.seekTo((int) player.seekPositionMs);
            }
        }
        player.seekPositionMs = -1L;
        player.setPlaybackState(Player.STATE_READY);
        if (player.playWhenReady) {
            player.play();
        }
    }
}
