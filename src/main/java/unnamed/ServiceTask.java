package unnamed;

import com.abc.reproductor.ServicioReproduccionMedios;

/**
 * While the service monitors playback on an external output or a remote session, reports the
 * position every 350 ms.
 */
public final class ServiceTask implements Runnable {
    public final ServicioReproduccionMedios service;

    public ServiceTask(ServicioReproduccionMedios service) {
        this.service = service;
    }

    @Override
    public final void run() {
        ServicioReproduccionMedios service = this.service;
        if (!service.monitoring || service.player == null || !service.player.isPlaying())
            return;
        service.lastPosition = service.player.getCurrentPosition();
        service.lastTimestamp = System.currentTimeMillis();
        service.updateProgress(service.lastPosition, service.duration, false);
        service.handler.postDelayed(this, 350);
    }
}
