package unnamed;

import androidx.media3.cast.CastPlayer;
import androidx.media3.common.C;

import com.google.android.gms.cast.framework.media.RemoteMediaClient;

/**
 * Follows the Cast receiver's state while casting. When the receiver changes status or queue, the
 * static playlist index follows the cast player's current item. When it loads an item's metadata,
 * the subtitle track is enabled again, since the receiver resets active tracks for each item.
 */
public final class CastSessionListener extends RemoteMediaClient.Callback {
    public final MediaLibrary library;

    public CastSessionListener(MediaLibrary library) {
        this.library = library;
    }

    private void followCurrentIndex() {
        CastPlayer player = MediaLibrary.castPlayer;
        if (!MediaLibrary.castActive || player == null) {
            return;
        }
        int index = player.getCurrentMediaItemIndex();
        if (index != C.INDEX_UNSET && index < MediaLibrary.playlist.size()) {
            MediaLibrary.currentIndex = index;
        }
    }

    @Override
    public final void onStatusUpdated() {
        this.followCurrentIndex();
    }

    @Override
    public final void onQueueStatusUpdated() {
        this.followCurrentIndex();
    }

    @Override
    public final void onMetadataUpdated() {
        this.library.applyCastRepeat();
    }
}
