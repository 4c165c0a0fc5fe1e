/*
 * A ListenerSet event that passes one MediaMetadata to each Player.Listener it is invoked with,
 * and picks the callback from the code it was built with.
 */
package unnamed;

import androidx.media3.common.MediaMetadata;
import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

/** Reports new media metadata (code 0) or new playlist metadata (code 1). */
public final class MetadataEvent implements ListenerSet.Event {
    public final int code;
    public final MediaMetadata mediaMetadata;

    public MetadataEvent(int code, MediaMetadata mediaMetadata) {
        this.code = code;
        this.mediaMetadata = mediaMetadata;
    }

    @Override
    public final void invoke(Object listener) {
        // Any code other than 1, not only 0, goes to onMediaMetadataChanged.
        if (this.code == 1) {
            ((Player.Listener) listener).onPlaylistMetadataChanged(this.mediaMetadata);
        } else {
            ((Player.Listener) listener).onMediaMetadataChanged(this.mediaMetadata);
        }
    }
}
