package unnamed;

import android.media.MediaPlayer;

import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;

/**
 * Turns a MediaPlayer error into a PlaybackException: the player goes to its ERROR state, the
 * error is stored and reported, and the state becomes IDLE. The error is always handled, so
 * MediaPlayer does not call the completion listener afterwards.
 */
public final class MediaPlayerErrorListener implements MediaPlayer.OnErrorListener {
    public final MediaLibrary player;

    public MediaPlayerErrorListener(MediaLibrary player) {
        this.player = player;
    }

    @Override
    public final boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        MediaLibrary player = this.player;
        player.localState = 8; // STATE_ERROR
        int code;
        switch (extra) {
            case MediaPlayer.MEDIA_ERROR_IO:
                code = PlaybackException.ERROR_CODE_IO_UNSPECIFIED;
                break;
            case MediaPlayer.MEDIA_ERROR_MALFORMED:
                code = PlaybackException.ERROR_CODE_PARSING_CONTAINER_MALFORMED;
                break;
            case MediaPlayer.MEDIA_ERROR_UNSUPPORTED:
                code = PlaybackException.ERROR_CODE_DECODING_FORMAT_UNSUPPORTED;
                break;
            case MediaPlayer.MEDIA_ERROR_TIMED_OUT:
                code = PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_TIMEOUT;
                break;
            default:
                code = PlaybackException.ERROR_CODE_UNSPECIFIED;
                break;
        }
        PlaybackException oldPlayerError = player.playerError;
        player.playerError = new PlaybackException("MediaPlayer error " + what + " (" + extra + ")", null, code);
        player.listeners.sendEvent(Player.EVENT_PLAYER_ERROR, new PlayerEventInvoker(player, 12));
        if (oldPlayerError == null || !oldPlayerError.equals(player.playerError)) {
            player.listeners.sendEvent(Player.EVENT_PLAYER_ERROR, new PlayerEventInvoker(player, 13));
        }
        player.setPlaybackState(Player.STATE_IDLE);
        return true;
    }
}
