/*
 * Applies system audio focus changes to the MediaLibrary player. A gain restores the normal
 * channel volumes and, if playback was suppressed, clears the reason, notifies listeners and calls
 * play() when playWhenReady is set. A transient loss records the suppression, and pauses the
 * MediaPlayer only when it is started. A permanent loss goes through the player's pause().
 */
package unnamed;

import android.media.AudioManager;

import androidx.media3.common.Player;

/**
 * Audio focus handling for the MediaPlayer path. A permanent loss pauses. A transient loss stops
 * the sound but keeps playWhenReady, reporting a suppression reason, and regaining focus resumes.
 * When it may duck, the volume drops to a fifth until focus comes back.
 */
public final class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {
    public final MediaLibrary player;

    public AudioFocusListener(MediaLibrary player) {
        this.player = player;
    }

    @Override
    public final void onAudioFocusChange(int focusChange) {
        MediaLibrary player = this.player;
        // Focus changes are ignored when no MediaPlayer exists or while castActive is set.
        if (player.mediaPlayer == null || MediaLibrary.castActive) {
            return;
        }
        switch (focusChange) {
            case AudioManager.AUDIOFOCUS_GAIN:
                player.audioFocusGranted = true;
                // Undo any ducking.
                player.mediaPlayer.setVolume(player.leftGain * player.volume, player.volume * player.rightGain);
                if (player.suppressionReason != Player.PLAYBACK_SUPPRESSION_REASON_NONE) {
                    player.suppressionReason = Player.PLAYBACK_SUPPRESSION_REASON_NONE;
                    player.listeners.sendEvent(Player.EVENT_PLAYBACK_SUPPRESSION_REASON_CHANGED,
                            new PlayerEventInvoker(player, 2));
                    if (player.playWhenReady) {
                        player.play();
                    }
                }
                break;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                // Each channel becomes gain times volume times 0.2; with volume 0.5 and a left
                // gain of 1, the left channel plays at 0.1.
                player.mediaPlayer.setVolume(player.leftGain * player.volume * 0.2f,
                        player.volume * player.rightGain * 0.2f);
                break;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                player.audioFocusGranted = false;
                player.suppressionReason = Player.PLAYBACK_SUPPRESSION_REASON_TRANSIENT_AUDIO_FOCUS_LOSS;
                player.listeners.sendEvent(Player.EVENT_PLAYBACK_SUPPRESSION_REASON_CHANGED,
                        new PlayerEventInvoker(player, 1));
                // The MediaPlayer is paused directly and playWhenReady is left as is, so the gain
                // case can resume with play().
                if (player.localState == 4) { // STATE_STARTED
                    player.mediaPlayer.pause();
                    player.localState = 5; // STATE_PAUSED
                    player.listeners.sendEvent(Player.EVENT_IS_PLAYING_CHANGED, new ListenerEvent(12));
                }
                break;
            case AudioManager.AUDIOFOCUS_LOSS:
                player.audioFocusGranted = false;
                // Only this case pauses through the player's own pause(), with no suppression
                // reason set.
                player.pause();
                break;
            default:
                break;
        }
    }
}
