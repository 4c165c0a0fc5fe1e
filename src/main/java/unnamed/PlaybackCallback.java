package unnamed;

import com.abc.reproductor.ServicioReproduccionMedios;

/**
 * Told by MediaLibrary where playback goes: code 3 once a Cast session has taken it, 0 from
 * releaseCast when local playback is back. The code becomes the service's playbackMode, and the
 * service refreshes its player state. The data is null.
 */
public final class PlaybackCallback {
    public final ServicioReproduccionMedios service;

    public PlaybackCallback(ServicioReproduccionMedios service) {
        this.service = service;
    }

    public final void onResult(int code, Object data) {
        ServicioReproduccionMedios.playbackMode = code;
        this.service.updatePlayerState();
    }
}
