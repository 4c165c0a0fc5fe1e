package unnamed;

import android.media.MediaPlayer;
import android.media.MediaTimestamp;

import androidx.media3.common.Player;

/**
 * Reports a jump of MediaPlayer's media clock, e.g. after a seek, as a position discontinuity. The
 * position before the jump is not known, so both positions carry the new one.
 */
public final class MediaTimeDiscontinuityListener implements MediaPlayer.OnMediaTimeDiscontinuityListener {
    public final MediaLibrary player;

    public MediaTimeDiscontinuityListener(MediaLibrary player) {
        this.player = player;
    }

    @Override
    public final void onMediaTimeDiscontinuity(MediaPlayer mediaPlayer, MediaTimestamp timestamp) {
        MediaLibrary player = this.player;
        int index = player.getCurrentMediaItemIndex();
        long positionMs = timestamp.getAnchorMediaTimeUs() / 1000L;
        final Player.PositionInfo position = new Player.PositionInfo(null, index, player.getCurrentMediaItem(),
                null, index, positionMs, positionMs, -1, -1);
        player.listeners.sendEvent(Player.EVENT_POSITION_DISCONTINUITY,
                listener -> ((Player.Listener) listener).onPositionDiscontinuity(position, position,
                        Player.DISCONTINUITY_REASON_INTERNAL));
    }
}
