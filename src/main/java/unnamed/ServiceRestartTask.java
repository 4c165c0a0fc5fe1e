package unnamed;

import com.abc.reproductor.ServicioReproduccionMedios;

/**
 * Restarts playback in the service from the start of the current item.
 */
public final class ServiceRestartTask {
    public final ServicioReproduccionMedios service;

    public ServiceRestartTask(ServicioReproduccionMedios service) {
        this.service = service;
    }
}
