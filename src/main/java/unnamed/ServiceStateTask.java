package unnamed;

import com.abc.reproductor.ServicioReproduccionMedios;

/**
 * Applies the service's current mode to the service.
 */
public final class ServiceStateTask {
    public final ServicioReproduccionMedios service;

    public ServiceStateTask(ServicioReproduccionMedios service) {
        this.service = service;
    }
}
