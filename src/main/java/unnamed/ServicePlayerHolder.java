package unnamed;

import com.abc.reproductor.ServicioReproduccionMedios;

/**
 * Holds the service whose player PlayerReleaseRunnable releases.
 */
public final class ServicePlayerHolder {
    public final ServicioReproduccionMedios service;

    public ServicePlayerHolder(ServicioReproduccionMedios service) {
        this.service = service;
    }
}
