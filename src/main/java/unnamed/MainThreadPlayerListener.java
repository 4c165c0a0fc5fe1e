/*
 * Wraps a Player.Listener and decides per event, using the static MediaLibrary.castActive flag,
 * how each event is passed on. When the flag is set, the event's arguments are packed into a task
 * object and posted to a Handler on the player's application looper; otherwise the wrapped
 * listener is called directly on the calling thread. onMediaItemTransition also clears the
 * library's lyrics fields, may record the current index, and starts a metadata lookup whose result
 * goes to a LyricsLookup callback. equals and hashCode depend on the player and the wrapped
 * listener, so two wrappers around the same pair compare equal.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;

import androidx.media3.common.AudioAttributes;
import androidx.media3.common.DeviceInfo;
import androidx.media3.common.MediaItem;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.Metadata;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.common.Timeline;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.Tracks;
import androidx.media3.common.VideoSize;
import androidx.media3.common.text.CueGroup;
import androidx.media3.exoplayer.MetadataRetriever;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class MainThreadPlayerListener implements Player.Listener {
    /**
     * Used only to start the metadata lookup on media item transitions.
     */
    public final Context context;
    /**
     * Supplies the application looper and holds the lyrics fields that each transition clears.
     */
    public final MediaLibrary player;
    public final Player.Listener listener;
    /**
     * Created once from the player's application looper; tasks posted to it run in posting order
     * on that looper's thread.
     */
    public final Handler handler;
    public MainThreadPlayerListener(Context context, MediaLibrary player, Player.Listener listener) {
        this.context = context;
        this.player = player;
        this.listener = listener;
        this.handler = new Handler(player.getApplicationLooper());
    }
    @Override
    public final void onAudioAttributesChanged(AudioAttributes audioAttributes) {
        // castActive is a static flag read on every callback, so changing it only affects later
        // events; tasks already posted still run afterwards.
        if (MediaLibrary.castActive) {
            // DeviceChangeTask is shared by ten object-valued callbacks, each passing its own
            // integer from 15 to 24 (16 here), so a new callback should not reuse one of these
            // values.
            this.handler.post(new DeviceChangeTask(16, this, audioAttributes));
        } else {
            this.listener.onAudioAttributesChanged(audioAttributes);
        }
    }

    @Override
    public final void onAudioSessionIdChanged(int i) {
        if (MediaLibrary.castActive) {
            // ListenerEventRunnable takes the int argument first and then a code; the five int
            // callbacks use codes 0 to 4, here 3.
            this.handler.post(new ListenerEventRunnable(i, 3, this));
        } else {
            this.listener.onAudioSessionIdChanged(i);
        }
    }

    @Override
    public final void onAvailableCommandsChanged(Player.Commands commands) {
        if (MediaLibrary.castActive) {
            this.handler.post(new DeviceChangeTask(22, this, commands));
        } else {
            this.listener.onAvailableCommandsChanged(commands);
        }
    }

    @Override
    public final void onCues(CueGroup cueGroup) {
        if (MediaLibrary.castActive) {
            this.handler.post(new DeviceChangeTask(17, this, cueGroup));
        } else {
            this.listener.onCues(cueGroup);
        }
    }

    @Override
    public final void onDeviceInfoChanged(DeviceInfo deviceInfo) {
        if (MediaLibrary.castActive) {
            this.handler.post(new DeviceChangeTask(23, this, deviceInfo));
        } else {
            this.listener.onDeviceInfoChanged(deviceInfo);
        }
    }

    @Override
    public final void onDeviceVolumeChanged(int i, boolean z) {
        if (MediaLibrary.castActive) {
            // This ListenerStateTask constructor takes the int first and the flag last, unlike the
            // one used by onPlayWhenReadyChanged and onPlayerStateChanged.
            this.handler.post(new ListenerStateTask(i, this, z));
        } else {
            this.listener.onDeviceVolumeChanged(i, z);
        }
    }

    @Override
    public final void onEvents(Player player, Player.Events events) {
        if (MediaLibrary.castActive) {
            // The task gets the player passed to this callback, not the MediaLibrary field.
            this.handler.post(new PlayerEventsTask(this, player, events, 12));
        } else {
            this.listener.onEvents(player, events);
        }
    }

    @Override
    public final void onIsLoadingChanged(boolean z) {
        if (MediaLibrary.castActive) {
            // ListenerFlagTask codes 0 to 4 cover the five boolean callbacks: 3 here and 4 for the
            // older onLoadingChanged.
            this.handler.post(new ListenerFlagTask(3, this, z));
        } else {
            this.listener.onIsLoadingChanged(z);
        }
    }

    @Override
    public final void onIsPlayingChanged(boolean z) {
        if (MediaLibrary.castActive) {
            this.handler.post(new ListenerFlagTask(1, this, z));
        } else {
            this.listener.onIsPlayingChanged(z);
        }
    }

    @Override
    public final void onLoadingChanged(boolean z) {
        if (MediaLibrary.castActive) {
            this.handler.post(new ListenerFlagTask(4, this, z));
        } else {
            this.listener.onLoadingChanged(z);
        }
    }

    @Override
    public final void onMaxSeekToPreviousPositionChanged(long j) {
        if (MediaLibrary.castActive) {
            // ListenerLongTask codes are 0 for seek back, 1 for seek forward and 2 here.
            this.handler.post(new ListenerLongTask(this, j, 2));
        } else {
            this.listener.onMaxSeekToPreviousPositionChanged(j);
        }
    }

    @Override
    public final void onMediaItemTransition(MediaItem mediaItem, int i) {
        // Lyrics fields are cleared before either branch, so the previous item's lyrics are gone
        // whether the event is posted or passed on directly.
        MediaLibrary library = this.player;
        library.lyrics = null;
        library.lyricsMap = null;
        if (MediaLibrary.castActive) {
            // Reason 1 is Player.MEDIA_ITEM_TRANSITION_REASON_AUTO; only then is the current index
            // copied into the static MediaLibrary.currentIndex, before the task is posted.
            if (i == 1) {
                int index = this.player.getCurrentMediaItemIndex();
                MediaLibrary.currentIndex = index;
            }
            this.handler.post(new MediaItemTransitionTask(this, i, mediaItem));
        } else {
            this.listener.onMediaItemTransition(mediaItem, i);
            // On the direct path an automatic transition also posts ListenerNotifyTask with code
            // 1, after the listener has been called.
            if (i == 1) {
                this.handler.post(new ListenerNotifyTask(this, 1));
            }
        }
        // A null item skips the lookup; otherwise each transition gets its own single-thread
        // executor that runs the LyricsLookup callback, and that executor is shut down once the
        // future completes.
        if (mediaItem != null) {
            ListenableFuture future = MetadataRetriever.retrieveMetadata(this.context, mediaItem);
            ExecutorService executor = Executors.newSingleThreadExecutor();
            Futures.addCallback(future, new LyricsLookup(this, mediaItem), executor);
            future.addListener(executor::shutdown, executor);
        }
    }

    @Override
    public final void onMediaMetadataChanged(MediaMetadata mediaMetadata) {
        // Reference comparison: only the shared EMPTY instance is dropped, on both paths; an equal
        // but separate empty object is still passed on.
        if (mediaMetadata == MediaMetadata.EMPTY) {
            return;
        }
        if (MediaLibrary.castActive) {
            this.handler.post(new MediaMetadataTask(this, mediaMetadata, 0));
        } else {
            this.listener.onMediaMetadataChanged(mediaMetadata);
        }
    }

    @Override
    public final void onMetadata(Metadata metadata) {
        if (MediaLibrary.castActive) {
            this.handler.post(new DeviceChangeTask(24, this, metadata));
        } else {
            this.listener.onMetadata(metadata);
        }
    }

    @Override
    public final void onPlayWhenReadyChanged(boolean z, int i) {
        if (MediaLibrary.castActive) {
            // ListenerStateTask code 1; onPlayerStateChanged uses code 2 with the same argument
            // order.
            this.handler.post(new ListenerStateTask(this, z, i, 1));
        } else {
            this.listener.onPlayWhenReadyChanged(z, i);
        }
    }

    @Override
    public final void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
        if (MediaLibrary.castActive) {
            this.handler.post(new DeviceChangeTask(18, this, playbackParameters));
        } else {
            this.listener.onPlaybackParametersChanged(playbackParameters);
        }
    }

    @Override
    public final void onPlaybackStateChanged(int i) {
        if (MediaLibrary.castActive) {
            this.handler.post(new ListenerEventRunnable(i, 1, this));
        } else {
            this.listener.onPlaybackStateChanged(i);
        }
    }

    @Override
    public final void onPlaybackSuppressionReasonChanged(int i) {
        if (MediaLibrary.castActive) {
            this.handler.post(new ListenerEventRunnable(i, 2, this));
        } else {
            this.listener.onPlaybackSuppressionReasonChanged(i);
        }
    }

    @Override
    public final void onPlayerError(PlaybackException playbackException) {
        if (MediaLibrary.castActive) {
            // PlayerErrorTask uses code 0 here and 1 for onPlayerErrorChanged; the exception is
            // passed on unchanged.
            this.handler.post(new PlayerErrorTask(this, playbackException, 0));
        } else {
            this.listener.onPlayerError(playbackException);
        }
    }

    @Override
    public final void onPlayerErrorChanged(PlaybackException playbackException) {
        if (MediaLibrary.castActive) {
            this.handler.post(new PlayerErrorTask(this, playbackException, 1));
        } else {
            this.listener.onPlayerErrorChanged(playbackException);
        }
    }

    @Override
    public final void onPlayerStateChanged(boolean z, int i) {
        if (MediaLibrary.castActive) {
            this.handler.post(new ListenerStateTask(this, z, i, 2));
        } else {
            this.listener.onPlayerStateChanged(z, i);
        }
    }

    @Override
    public final void onPlaylistMetadataChanged(MediaMetadata mediaMetadata) {
        if (MediaLibrary.castActive) {
            // MediaMetadataTask code 1; unlike onMediaMetadataChanged, empty playlist metadata is
            // not filtered out.
            this.handler.post(new MediaMetadataTask(this, mediaMetadata, 1));
        } else {
            this.listener.onPlaylistMetadataChanged(mediaMetadata);
        }
    }

    @Override
    public final void onPositionDiscontinuity(int i) {
        if (MediaLibrary.castActive) {
            // The older int-only overload uses ListenerEventRunnable with code 0; the
            // three-argument overload further down has its own task class.
            this.handler.post(new ListenerEventRunnable(i, 0, this));
        } else {
            this.listener.onPositionDiscontinuity(i);
        }
    }

    @Override
    public final void onRenderedFirstFrame() {
        if (MediaLibrary.castActive) {
            // ListenerNotifyTask code 2; code 1 is used for automatic item transitions.
            this.handler.post(new ListenerNotifyTask(this, 2));
        } else {
            this.listener.onRenderedFirstFrame();
        }
    }

    @Override
    public final void onRepeatModeChanged(int i) {
        if (MediaLibrary.castActive) {
            this.handler.post(new ListenerEventRunnable(i, 4, this));
        } else {
            this.listener.onRepeatModeChanged(i);
        }
    }

    @Override
    public final void onSeekBackIncrementChanged(long j) {
        if (MediaLibrary.castActive) {
            this.handler.post(new ListenerLongTask(this, j, 0));
        } else {
            this.listener.onSeekBackIncrementChanged(j);
        }
    }

    @Override
    public final void onSeekForwardIncrementChanged(long j) {
        if (MediaLibrary.castActive) {
            this.handler.post(new ListenerLongTask(this, j, 1));
        } else {
            this.listener.onSeekForwardIncrementChanged(j);
        }
    }

    @Override
    public final void onShuffleModeEnabledChanged(boolean z) {
        if (MediaLibrary.castActive) {
            this.handler.post(new ListenerFlagTask(0, this, z));
        } else {
            this.listener.onShuffleModeEnabledChanged(z);
        }
    }

    @Override
    public final void onSkipSilenceEnabledChanged(boolean z) {
        if (MediaLibrary.castActive) {
            this.handler.post(new ListenerFlagTask(2, this, z));
        } else {
            this.listener.onSkipSilenceEnabledChanged(z);
        }
    }

    @Override
    public final void onSurfaceSizeChanged(int i, int i2) {
        if (MediaLibrary.castActive) {
            // Width and height are passed in order, followed by code 2.
            this.handler.post(new SurfaceSizeTask(i, i2, 2, this));
        } else {
            this.listener.onSurfaceSizeChanged(i, i2);
        }
    }

    @Override
    public final void onTimelineChanged(Timeline timeline, int i) {
        if (MediaLibrary.castActive) {
            this.handler.post(new TimelineTask(this, timeline, i, 4));
        } else {
            this.listener.onTimelineChanged(timeline, i);
        }
    }

    @Override
    public final void onTrackSelectionParametersChanged(TrackSelectionParameters trackSelectionParameters) {
        if (MediaLibrary.castActive) {
            this.handler.post(new DeviceChangeTask(21, this, trackSelectionParameters));
        } else {
            this.listener.onTrackSelectionParametersChanged(trackSelectionParameters);
        }
    }

    @Override
    public final void onTracksChanged(Tracks tracks) {
        if (MediaLibrary.castActive) {
            this.handler.post(new DeviceChangeTask(19, this, tracks));
        } else {
            this.listener.onTracksChanged(tracks);
        }
    }

    @Override
    public final void onVideoSizeChanged(VideoSize videoSize) {
        if (MediaLibrary.castActive) {
            this.handler.post(new DeviceChangeTask(15, this, videoSize));
        } else {
            this.listener.onVideoSizeChanged(videoSize);
        }
    }

    @Override
    public final void onVolumeChanged(float f) {
        if (MediaLibrary.castActive) {
            this.handler.post(new VolumeTask(this, f, 1));
        } else {
            this.listener.onVolumeChanged(f);
        }
    }

    @Override
    public final void onCues(List list) {
        if (MediaLibrary.castActive) {
            // The List overload of onCues uses code 20, separate from the code 17 of the CueGroup
            // overload.
            this.handler.post(new DeviceChangeTask(20, this, list));
        } else {
            this.listener.onCues(list);
        }
    }

    @Override
    public final void onPositionDiscontinuity(Player.PositionInfo positionInfo, Player.PositionInfo positionInfo2, int i) {
        if (MediaLibrary.castActive) {
            // Both position infos and the reason are passed in their original order.
            this.handler.post(new PositionDiscontinuityTask(this, positionInfo, positionInfo2, i));
        } else {
            this.listener.onPositionDiscontinuity(positionInfo, positionInfo2, i);
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Equal when both the MediaLibrary and the wrapped listener are equal, so wrapping the
        // same pair twice gives equal objects.
        if (other instanceof MainThreadPlayerListener) {
            MainThreadPlayerListener obj = (MainThreadPlayerListener) other;
            if (this.player.equals(obj.player)) {
                return this.listener.equals(obj.listener);
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Matches equals because it combines the same two fields; e.g. a player hash of 2 and a
        // listener hash of 5 give 67.
        return this.listener.hashCode() + (this.player.hashCode() * 31);
    }
}
