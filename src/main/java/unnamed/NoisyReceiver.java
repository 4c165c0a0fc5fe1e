package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;

/**
 * Registered by MediaLibrary.setHandleAudioBecomingNoisy on the MediaPlayer path. When audio is
 * about to come out of the loudspeaker, e.g. because headphones were unplugged, playback pauses.
 */
public final class NoisyReceiver extends BroadcastReceiver {
    public final MediaLibrary player;

    public NoisyReceiver(MediaLibrary player) {
        this.player = player;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (AudioManager.ACTION_AUDIO_BECOMING_NOISY.equals(intent.getAction())) {
            this.player.pause();
        }
    }
}
