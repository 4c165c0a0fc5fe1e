/*
 * A ListenerSet event that carries a media item and a transition reason and hands them to each
 * Player.Listener through onMediaItemTransition.
 */
package unnamed;

import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

/** Code 16: reports a transition to mediaItem for the given reason. */
public final class CodedPairEvent implements ListenerSet.Event {
    public final int code;
    public final MediaItem mediaItem;
    public final int reason;

    public CodedPairEvent(int code, MediaItem mediaItem, int reason) {
        this.code = code;
        this.mediaItem = mediaItem;
        this.reason = reason;
    }

    /**
     * The item and the reason pass through unchanged; the item may be null, since
     * onMediaItemTransition accepts a null item.
     */
    @Override
    public final void invoke(Object listener) {
        ((Player.Listener) listener).onMediaItemTransition(this.mediaItem, this.reason);
    }
}
