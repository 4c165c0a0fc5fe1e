// Stand-in for media3-cast's CastPlayer (not served): a Player for a Cast session. There is no receiver device, so it keeps what the receiver would hold: the queue as the MediaQueueItems its MediaItemConverter builds, the current item, the position (running on the host's clock while playing), the play state and the repeat and shuffle modes.
package androidx.media3.cast;

import android.os.Looper;
import android.os.SystemClock;

import androidx.media3.common.C;
import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.common.SimpleBasePlayer;

import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.framework.CastContext;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.List;

public final class CastPlayer extends SimpleBasePlayer {
    public final CastContext castContext;
    public final MediaItemConverter mediaItemConverter;
    /** The receiver's queue, as sent. */
    public final List<MediaQueueItem> queue = new ArrayList<>();
    private final List<MediaItem> mediaItems = new ArrayList<>();
    private int currentIndex;
    private long positionMs;
    private long playingSinceMs = -1L;
    private boolean playWhenReady;
    private boolean prepared;
    private int repeatMode = Player.REPEAT_MODE_OFF;
    private boolean shuffleModeEnabled;

    public CastPlayer(CastContext castContext, MediaItemConverter mediaItemConverter) {
        super(Looper.getMainLooper());
        this.castContext = castContext;
        this.mediaItemConverter = mediaItemConverter;
    }

    private long position() {
        // The position keeps growing with elapsed time while playing and is never held at the
        // stream duration, so an item here never ends or moves to the next one. A real CastPlayer
        // follows the receiver, which ends the item and reports it.
        return this.playingSinceMs < 0 ? this.positionMs : this.positionMs + SystemClock.elapsedRealtime() - this.playingSinceMs;
    }

    /** Keeps the position reached and restarts the clock when the item plays. */
    private void setPosition(long positionMs) {
        this.positionMs = positionMs;
        boolean playing = this.playWhenReady && this.prepared && !this.queue.isEmpty();
        this.playingSinceMs = playing ? SystemClock.elapsedRealtime() : -1L;
    }

    @Override
    protected State getState() {
        List<MediaItemData> playlist = new ArrayList<>();
        for (int i = 0; i < this.mediaItems.size(); i++) {
            long durationMs = this.queue.get(i).getMedia().getStreamDuration();
            playlist.add(new MediaItemData.Builder(i).setMediaItem(this.mediaItems.get(i))
                    .setDurationUs(durationMs > 0 ? durationMs * 1000 : C.TIME_UNSET).setIsSeekable(true).build());
        }
        long position = position();
        return new State.Builder()
                .setAvailableCommands(new Commands.Builder().addAllCommands().build())
                .setPlaylist(playlist)
                .setCurrentMediaItemIndex(playlist.isEmpty() ? C.INDEX_UNSET : this.currentIndex)
                .setContentPositionMs(() -> position())
                .setPlayWhenReady(this.playWhenReady, Player.PLAY_WHEN_READY_CHANGE_REASON_USER_REQUEST)
                .setPlaybackState(!this.prepared ? Player.STATE_IDLE : playlist.isEmpty() ? Player.STATE_ENDED : Player.STATE_READY)
                .setRepeatMode(this.repeatMode)
                .setShuffleModeEnabled(this.shuffleModeEnabled)
                .build();
    }

    @Override
    protected ListenableFuture<?> handleSetMediaItems(List<MediaItem> items, int startIndex, long startPositionMs) {
        this.queue.clear();
        this.mediaItems.clear();
        for (MediaItem item : items) {
            this.queue.add(this.mediaItemConverter.toMediaQueueItem(item));
            this.mediaItems.add(item);
        }
        this.currentIndex = startIndex == C.INDEX_UNSET ? 0 : startIndex;
        this.prepared = true;
        setPosition(startPositionMs == C.TIME_UNSET ? 0L : startPositionMs);
        return Futures.immediateVoidFuture();
    }

    @Override
    protected ListenableFuture<?> handlePrepare() {
        long position = position();
        this.prepared = true;
        setPosition(position);
        return Futures.immediateVoidFuture();
    }

    @Override
    protected ListenableFuture<?> handleSetPlayWhenReady(boolean playWhenReady) {
        long position = position();
        this.playWhenReady = playWhenReady;
        setPosition(position);
        return Futures.immediateVoidFuture();
    }

    @Override
    protected ListenableFuture<?> handleSeek(int mediaItemIndex, long positionMs, int seekCommand) {
        if (mediaItemIndex != C.INDEX_UNSET) {
            this.currentIndex = mediaItemIndex;
        }
        setPosition(positionMs == C.TIME_UNSET ? 0L : positionMs);
        return Futures.immediateVoidFuture();
    }

    @Override
    protected ListenableFuture<?> handleStop() {
        long position = position();
        this.prepared = false;
        setPosition(position);
        return Futures.immediateVoidFuture();
    }

    @Override
    protected ListenableFuture<?> handleRelease() {
        // Frees nothing. The real CastPlayer's release also detaches it from the Cast session
        // manager.
        return Futures.immediateVoidFuture();
    }

    @Override
    protected ListenableFuture<?> handleSetRepeatMode(int repeatMode) {
        this.repeatMode = repeatMode;
        return Futures.immediateVoidFuture();
    }

    @Override
    protected ListenableFuture<?> handleSetShuffleModeEnabled(boolean shuffleModeEnabled) {
        this.shuffleModeEnabled = shuffleModeEnabled;
        return Futures.immediateVoidFuture();
    }
}
