package unnamed;

import android.media.MediaPlayer;

import androidx.media3.common.Player;

/**
 * Runs when MediaPlayer reaches the end of the current item. Repeat one plays the item again;
 * otherwise playback moves to the next item. At the end of the list the state becomes ENDED and
 * skipToNext hands the decision to the service.
 */
public final class CompletionListener implements MediaPlayer.OnCompletionListener {
    public final MediaLibrary player;

    public CompletionListener(MediaLibrary player) {
        this.player = player;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        MediaLibrary player = this.player;
        player.localState = 7; // STATE_PLAYBACK_COMPLETED
        if (player.repeatMode == Player.REPEAT_MODE_ONE) {
            mediaPlayer.seekTo(0);
            mediaPlayer.start();
            player.localState = 4; // STATE_STARTED
            return;
        }
        if (player.pauseAtEndOfMediaItems) {
            player.setPlayWhenReady(false);
        }
        if (!player.hasNextMediaItem()) {
            player.setPlaybackState(Player.STATE_ENDED);
        }
        player.skipToNext();
    }
}
