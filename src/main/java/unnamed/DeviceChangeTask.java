package unnamed;

import android.media.AudioDeviceInfo;

import androidx.media3.cast.CastPlayer;
import androidx.media3.common.AudioAttributes;
import androidx.media3.common.DeviceInfo;
import androidx.media3.common.MediaItem;
import androidx.media3.common.Metadata;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.Tracks;
import androidx.media3.common.VideoSize;
import androidx.media3.common.text.Cue;
import androidx.media3.common.text.CueGroup;

import java.util.List;

/**
 * A task with a code and two values, posted to a handler.
 * <ul>
 * <li>13: reads the cast player's buffered percentage into {@code ((int[]) first)[0]} and wakes
 * the thread waiting on {@code second}.</li>
 * <li>14: sets {@code second}, a MediaItem, as the only item of the cast player; {@code first} is
 * the MediaLibrary.</li>
 * <li>15 to 24: delivers {@code second} to the listener wrapped by {@code first}, a
 * MainThreadPlayerListener: video size, audio attributes, cues, playback parameters, tracks, the
 * cue list, track selection parameters, available commands, device info and metadata.</li>
 * <li>25: tells the service of the CommDeviceListener in {@code first} about the new
 * communication device in {@code second}.</li>
 * </ul>
 */
public final class DeviceChangeTask implements Runnable {
    public final int code;
    public final Object first;
    public final Object second;

    public DeviceChangeTask(int code, Object first, Object second) {
        this.code = code;
        this.first = first;
        this.second = second;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void run() {
        switch (this.code) {
            case 13: {
                int[] result = (int[]) this.first;
                CastPlayer player = MediaLibrary.castPlayer;
                result[0] = MediaLibrary.castActive && player != null ? player.getBufferedPercentage() : 0;
                synchronized (this.second) {
                    this.second.notify();
                }
                return;
            }
            case 14: {
                CastPlayer player = MediaLibrary.castPlayer;
                if (!MediaLibrary.castActive || player == null) {
                    return;
                }
                player.setMediaItem((MediaItem) this.second);
                ((MediaLibrary) this.first).applyCastRepeat();
                return;
            }
            case 25:
                ((CommDeviceListener) this.first).service.onCommunicationDeviceChanged((AudioDeviceInfo) this.second);
                return;
            default:
                break;
        }
        Player.Listener listener = ((MainThreadPlayerListener) this.first).listener;
        switch (this.code) {
            case 15:
                listener.onVideoSizeChanged((VideoSize) this.second);
                break;
            case 16:
                listener.onAudioAttributesChanged((AudioAttributes) this.second);
                break;
            case 17:
                listener.onCues((CueGroup) this.second);
                break;
            case 18:
                listener.onPlaybackParametersChanged((PlaybackParameters) this.second);
                break;
            case 19:
                listener.onTracksChanged((Tracks) this.second);
                break;
            case 20:
                listener.onCues((List<Cue>) this.second);
                break;
            case 21:
                listener.onTrackSelectionParametersChanged((TrackSelectionParameters) this.second);
                break;
            case 22:
                listener.onAvailableCommandsChanged((Player.Commands) this.second);
                break;
            case 23:
                listener.onDeviceInfoChanged((DeviceInfo) this.second);
                break;
            default:
                listener.onMetadata((Metadata) this.second);
                break;
        }
    }
}
