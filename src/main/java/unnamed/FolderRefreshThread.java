package unnamed;

import android.content.Intent;

import com.abc.reproductor.ServicioReproduccionMedios;

/**
 * Thread utilizado para actualizar la información de una carpeta de manera asíncrona.
 */
public final class FolderRefreshThread extends Thread {
    public final ServicioReproduccionMedios service;
    public final Intent intent;

    public FolderRefreshThread(ServicioReproduccionMedios servicioReproduccionMedios, Intent intent) {
        service = servicioReproduccionMedios;
        this.intent = intent;
    }

    @Override
    public final void run() {
        // Runs on this thread, not the caller's. getStringExtra gives null when the
        // "refrescarCarpeta" extra is absent.
        service.refreshMedia(3, null, intent.getStringExtra("refrescarCarpeta"));
    }
}
