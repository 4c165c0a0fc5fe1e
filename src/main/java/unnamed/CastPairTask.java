package unnamed;

import androidx.media3.cast.CastPlayer;
import androidx.media3.common.MediaItem;

import java.util.List;

/**
 * Sends two ints to the cast player. With a list of items they are the range that the items
 * replace; without one (mode 0) they are the device volume and its flags.
 */
public final class CastPairTask implements Runnable {
    public final int first;
    public final int second;
    public final List<MediaItem> mediaItems;
    public final int mode;
    public final MediaLibrary library;

    public CastPairTask(int fromIndex, int toIndex, List<MediaItem> mediaItems) {
        this.first = fromIndex;
        this.second = toIndex;
        this.mediaItems = mediaItems;
        this.mode = 1;
        this.library = null;
    }

    public CastPairTask(int volume, int flags, int mode, MediaLibrary library) {
        this.first = volume;
        this.second = flags;
        this.mediaItems = null;
        this.mode = mode;
        this.library = library;
    }

    @Override
    public final void run() {
        CastPlayer player = MediaLibrary.castPlayer;
        if (!MediaLibrary.castActive || player == null) {
            return;
        }
        if (this.mediaItems != null) {
            player.replaceMediaItems(this.first, this.second, this.mediaItems);
        } else {
            player.setDeviceVolume(this.first, this.second);
        }
    }
}
