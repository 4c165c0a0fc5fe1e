package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.media3.common.MediaItem;

import com.abc.reproductor.ServicioReproduccionMedios;

/**
 * Decodes an item's embedded artwork off the main thread and shows it in its row, or the item's
 * default icon when the bytes do not decode. A row that was rebound to another item meanwhile is
 * left alone.
 */
public final class ArtworkDataLoader extends Thread {

    public final MediaListAdapter adapter;

    public final MediaItem mediaItem;

    public final MediaViewHolder holder;

    public ArtworkDataLoader(MediaListAdapter adapter, MediaItem mediaItem, MediaViewHolder holder) {
        this.adapter = adapter;
        this.mediaItem = mediaItem;
        this.holder = holder;
    }

    @Override
    public final void run() {
        byte[] data = this.mediaItem.mediaMetadata.artworkData;
        Bitmap bitmap = null;
        try {
            bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, ArtworkUriLoader.thumbnailOptions(data));
        } catch (RuntimeException | OutOfMemoryError e) {
        }
        final Bitmap result = bitmap;
        this.holder.artworkView.post(() -> {
            if (!ArtworkUriLoader.isBoundTo(this.adapter, this.holder, this.mediaItem))
                return;
            if (result != null)
                this.holder.artworkView.setImageBitmap(result);
            else
                this.holder.artworkView.setImageDrawable(ServicioReproduccionMedios.getDefaultArtwork(this.adapter.activity, this.mediaItem));
        });
    }
}
