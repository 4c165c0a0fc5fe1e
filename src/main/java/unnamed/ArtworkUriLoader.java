package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.widget.ImageView;

import androidx.media3.common.MediaItem;
import androidx.recyclerview.widget.RecyclerView;

import com.abc.reproductor.ServicioReproduccionMedios;

import java.io.File;
import java.io.InputStream;

/**
 * Loads an item's artwork from its URI (a file, a content URI or an app resource) off the main
 * thread and shows it in its row, or the item's default icon when it cannot be read. A row that
 * was rebound to another item meanwhile is left alone.
 */
public final class ArtworkUriLoader extends Thread {

    /** Artwork is decoded at about this size in pixels, enough for a row or a grid cell. */
    public static final int THUMBNAIL_SIZE = 256;

    public final MediaListAdapter adapter;

    public final MediaItem mediaItem;

    public final MediaViewHolder holder;

    public ArtworkUriLoader(MediaListAdapter adapter, MediaItem mediaItem, MediaViewHolder holder) {
        this.adapter = adapter;
        this.mediaItem = mediaItem;
        this.holder = holder;
    }

    @Override
    public final void run() {
        Uri uri = this.mediaItem.mediaMetadata.artworkUri;
        Bitmap bitmap = null;
        try {
            if ("file".equals(uri.getScheme()) || uri.getScheme() == null) {
                File file = new File(uri.getPath());
                if (file.exists()) {
                    BitmapFactory.Options bounds = new BitmapFactory.Options();
                    bounds.inJustDecodeBounds = true;
                    BitmapFactory.decodeFile(file.getAbsolutePath(), bounds);
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inSampleSize = sampleSize(bounds.outWidth, bounds.outHeight);
                    bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
                }
            } else {
                try (InputStream stream = this.adapter.activity.getContentResolver().openInputStream(uri)) {
                    if (stream != null)
                        bitmap = BitmapFactory.decodeStream(stream);
                }
            }
        } catch (Exception | OutOfMemoryError e) {
            bitmap = null;
        }
        final Bitmap result = bitmap;
        ImageView view = this.holder.artworkView;
        view.post(() -> {
            if (!isBoundTo(this.adapter, this.holder, this.mediaItem))
                return;
            if (result != null)
                view.setImageBitmap(result);
            else
                view.setImageDrawable(ServicioReproduccionMedios.getDefaultArtwork(this.adapter.activity, this.mediaItem));
        });
    }

    /** Whether the row still shows the item, i.e. it was not recycled for another one. */
    public static boolean isBoundTo(MediaListAdapter adapter, MediaViewHolder holder, MediaItem item) {
        int position = holder.getBindingAdapterPosition();
        return position != RecyclerView.NO_POSITION && position < adapter.items.size() && adapter.items.get(position) == item;
    }

    /** A power-of-two reduction that keeps both sides at or above THUMBNAIL_SIZE. */
    public static int sampleSize(int width, int height) {
        int sample = 1;
        while (width / (sample * 2) >= THUMBNAIL_SIZE && height / (sample * 2) >= THUMBNAIL_SIZE)
            sample *= 2;
        return sample;
    }

    /** Decoding options that reduce embedded artwork to about THUMBNAIL_SIZE. */
    public static BitmapFactory.Options thumbnailOptions(byte[] data) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(data, 0, data.length, bounds);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sampleSize(bounds.outWidth, bounds.outHeight);
        return options;
    }
}
