/*
 * Callable that looks up a media item by id in the service's library items and wraps it in a
 * LibraryResult. When no item matches, an id that parseMediaId can parse yields a new item with
 * that id, marked neither playable nor browsable. Any other id yields an error result with code
 * -1.
 */
package unnamed;

import androidx.media3.common.MediaItem;
import androidx.media3.common.MediaMetadata;
import androidx.media3.session.LibraryResult;

import com.abc.reproductor.ServicioReproduccionMedios;

import java.util.Iterator;
import java.util.concurrent.Callable;

public final class GetMediaItemTask implements Callable {

    public final String mediaId;

    /**
     * The callback argument is not stored.
     */
    public GetMediaItemTask(LibraryCallback callback, String mediaId) {
        this.mediaId = mediaId;
    }

    @Override
    public final Object call() {
        Iterator iterator = ServicioReproduccionMedios.libraryItems.iterator();

        MediaItem foundItem;
        do {
            if (!iterator.hasNext()) {
                if (ServicioReproduccionMedios.parseMediaId(this.mediaId) == null) {
                    return LibraryResult.ofError(-1);
                }

                return LibraryResult.ofItem(
                        (new MediaItem.Builder()).setMediaId(this.mediaId).setMediaMetadata((
                                new MediaMetadata.Builder())
                                .setIsPlayable(Boolean.valueOf(false))
                                .setIsBrowsable(Boolean.valueOf(false))
                                .build()
                        ).build(),

                        null);
            }

            // The first item with an equal id wins; mediaId must be non-null because equals is
            // called on it.
            foundItem = (MediaItem) iterator.next();
        } while (!this.mediaId.equals(foundItem.mediaId));

        return LibraryResult.ofItem(foundItem, null);
    }
}
