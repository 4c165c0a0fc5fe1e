package unnamed;

import com.abc.reproductor.ServicioReproduccionMedios;

/**
 * The service's state for ducking: VolumeDuckTask keeps the player volume in savedVolume before
 * lowering it, so that it can be restored.
 */
public final class AudioFocusHandler {
    public final ServicioReproduccionMedios service;
    public float savedVolume;

    public AudioFocusHandler(ServicioReproduccionMedios service) {
        this.service = service;
    }
}
