package unnamed;

import android.media.AudioManager;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

/** Code 4: reports the music stream's volume together with the mute state that was just set. */
public final class DeviceMutedEvent implements ListenerSet.Event {
    public final int code;
    public final AudioManager audioManager;
    public final boolean muted;

    public DeviceMutedEvent(int code, AudioManager audioManager, boolean muted) {
        this.code = code;
        this.audioManager = audioManager;
        this.muted = muted;
    }

    @Override
    public final void invoke(Object listener) {
        ((Player.Listener) listener).onDeviceVolumeChanged(
                this.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC), this.muted);
    }
}
