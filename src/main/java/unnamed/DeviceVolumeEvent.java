package unnamed;

import android.media.AudioManager;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

/**
 * Reports the music stream's volume and mute state as read when the event is delivered. The mode
 * says what changed it: 0 a step down, 1 a set volume, 2 a step up.
 */
public final class DeviceVolumeEvent implements ListenerSet.Event {
    public final AudioManager audioManager;
    public final int mode;

    public DeviceVolumeEvent(AudioManager audioManager, int mode) {
        this.audioManager = audioManager;
        this.mode = mode;
    }

    @Override
    public final void invoke(Object listener) {
        ((Player.Listener) listener).onDeviceVolumeChanged(
                this.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC),
                this.audioManager.isStreamMute(AudioManager.STREAM_MUSIC));
    }
}
