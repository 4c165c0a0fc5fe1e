/*
 * A ListenerSet event that passes a media item's metadata to each Player.Listener it is invoked
 * for.
 */
package unnamed;

import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

/** Code 1: reports the metadata of a newly loaded item. */
public final class CodedItemEvent implements ListenerSet.Event {
    public final int code;
    public final MediaItem mediaItem;

    public CodedItemEvent(int code, MediaItem mediaItem) {
        this.code = code;
        this.mediaItem = mediaItem;
    }

    /**
     * mediaItem must not be null, since its mediaMetadata is read when the event is invoked.
     */
    @Override
    public final void invoke(Object listener) {
        ((Player.Listener) listener).onMediaMetadataChanged(this.mediaItem.mediaMetadata);
    }
}
