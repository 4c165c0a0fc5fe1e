package unnamed;

import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.abc.reproductor.ServicioReproduccionMedios;

/**
 * Tells the widgets that the current item's artwork is ready.
 */
public final class ArtworkReadyRunnable implements Runnable {
    public final ArtworkLoader loader;

    public ArtworkReadyRunnable(ArtworkLoader loader) {
        this.loader = loader;
    }

    @Override
    public final void run() {
        Intent intent = new Intent("widget_metadatos");
        intent.putExtra("EstadoServicio", ServicioReproduccionMedios.estadoServicio);
        intent.putExtra("EstadoReproductor", ServicioReproduccionMedios.estadoReproductor);
        intent.putExtra("recursoDrawableItemActual", ServicioReproduccionMedios.recursoDrawableItemActual);
        intent.putExtra("establecerImagen", true);
        LocalBroadcastManager.getInstance(this.loader.owner.servicio).sendBroadcast(intent);
    }
}
