/*
 * Runnable that turns the current playback metadata's artwork into the Bitmap the media service
 * shows, then notifies the service's handlers. Embedded artwork bytes are decoded and shrunk when
 * large. With no bytes, or when decoding fails, a drawable id is taken from the artwork URI, then
 * the media item, then a default file icon, and that drawable is loaded. The drawable id, or 0 for
 * decoded bytes, goes to recursoDrawableItemActual, and the bitmap goes to imagenActual.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;

import androidx.media3.common.MediaItem;
import androidx.media3.common.MediaMetadata;

import com.abc.reproductor.R;
import com.abc.reproductor.ServicioReproduccionMedios;

public final class ArtworkLoader implements Runnable {

    public final ServicePlayerListener owner;
    public final MediaItem mediaItem;

    public ArtworkLoader(ServicePlayerListener owner, MediaItem mediaItem) {
        this.owner = owner;
        this.mediaItem = mediaItem;
    }

    @Override
    public final void run() {
        Integer defaultIcon;
        // Reads the service's shared static metadata when the task runs, not a copy captured when
        // it was created; mediaItem is used only for icon lookup.
        MediaMetadata metadata = ServicioReproduccionMedios.currentMetadata;
        byte[] artworkData = metadata.artworkData;
        // Fallback drawable used whenever neither the URI nor the media item yields an icon id.
        int defaultIcon2 = R.drawable.icrn_archivo;
        MediaItem mediaItem2 = this.mediaItem;
        Bitmap bitmap = null;
        if (artworkData != null) {
            try {
                // decodeByteArray returns null for undecodable bytes, so getWidth below then
                // throws and control reaches the catch branch, like any other decode failure.
                Bitmap imagenEntrada = BitmapFactory.decodeByteArray(artworkData, 0, artworkData.length);
                ServicioReproduccionMedios.recursoDrawableItemActual = 0;
                // Images above 250,000 pixels are scaled to width 475 keeping the aspect ratio:
                // 1000x800 (800,000 px) becomes 475x380, since 800*475/1000 = 380. A 400x400 image
                // (160,000 px) is used as decoded.
                bitmap = imagenEntrada.getWidth() * imagenEntrada.getHeight() > 250000 ? Bitmap.createScaledBitmap(imagenEntrada, 475, (int) (imagenEntrada.getHeight() * 475.0 / imagenEntrada.getWidth()), true) : imagenEntrada;
            } catch (Exception e) {
                if (ServicioReproduccionMedios.currentMetadata.artworkUri == null) {
                    Integer iDRecurso2 = ServicioReproduccionMedios.getItemIconId(mediaItem2, true);
                    if (iDRecurso2 != null) {
                        defaultIcon2 = iDRecurso2;
                    }
                    ServicioReproduccionMedios.recursoDrawableItemActual = defaultIcon2;
                    bitmap = ServicioReproduccionMedios.loadBitmap(this.owner.servicio.instance, ServicioReproduccionMedios.recursoDrawableItemActual);
                } else {
                    defaultIcon = ServicioReproduccionMedios.getUriIconId(ServicioReproduccionMedios.currentMetadata.artworkUri, true);
                    if (defaultIcon != null) {
                        ServicioReproduccionMedios.recursoDrawableItemActual = defaultIcon.intValue();
                    } else {
                        Integer iDRecurso = ServicioReproduccionMedios.getItemIconId(mediaItem2, true);
                        if (iDRecurso != null) {
                            defaultIcon2 = iDRecurso.intValue();
                        }
                        ServicioReproduccionMedios.recursoDrawableItemActual = defaultIcon2;
                    }
                    bitmap = ServicioReproduccionMedios.loadBitmap(this.owner.servicio.instance, ServicioReproduccionMedios.recursoDrawableItemActual);
                }
            }
        } else if (metadata.artworkUri == null) {
            Integer iDRecurso3 = ServicioReproduccionMedios.getItemIconId(mediaItem2, true);
            if (iDRecurso3 != null) {
                defaultIcon2 = iDRecurso3;
            }
            ServicioReproduccionMedios.recursoDrawableItemActual = defaultIcon2;
            bitmap = ServicioReproduccionMedios.loadBitmap(this.owner.servicio.instance, defaultIcon2);
        } else {
            // A URI-derived icon takes precedence over the media item's icon, and the chosen id is
            // stored before loading.
            Integer mediaIcon = ServicioReproduccionMedios.getUriIconId(metadata.artworkUri, true);
            if (mediaIcon != null) {
                ServicioReproduccionMedios.recursoDrawableItemActual = mediaIcon.intValue();
            } else {
                Integer iDRecurso5 = ServicioReproduccionMedios.getItemIconId(mediaItem2, true);
                if (iDRecurso5 != null) {
                    defaultIcon2 = iDRecurso5.intValue();
                }
                ServicioReproduccionMedios.recursoDrawableItemActual = defaultIcon2;
            }
            ServicioReproduccionMedios servicio = this.owner.servicio;
            bitmap = ServicioReproduccionMedios.loadBitmap(servicio.instance, ServicioReproduccionMedios.recursoDrawableItemActual);
        }
        // Set before posting so the tasks run on both handlers read the new bitmap.
        ServicioReproduccionMedios.imagenActual = bitmap;
        Handler handler = this.owner.servicio.handler;
        if (handler != null) {
            handler.post(new TaskRunnable(this, 15));
        }
        Handler handler2 = this.owner.servicio.callbackHandler;
        if (handler2 != null) {
            handler2.post(new ArtworkReadyRunnable(this));
        }
    }
}
