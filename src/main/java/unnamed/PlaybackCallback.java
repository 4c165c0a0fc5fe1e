package unnamed;

import com.abc.reproductor.ServicioReproduccionMedios;

/**
 * Told by MediaLibrary.releaseCast when the Cast session has been released and local playback is
 * back; the service then refreshes its player state. The code is 0 and the data null.
 */
public final class PlaybackCallback {
    public final ServicioReproduccionMedios service;

    public PlaybackCallback(ServicioReproduccionMedios service) {
        this.service = service;
    }

    public final void onResult(int code, Object data) {
        this.service.updatePlayerState();
    }
}
