/*
 * Relays communication-device changes from AudioManager to the playback service by posting a task
 * to the service's handler rather than acting inside the callback.
 */
package unnamed;

import android.media.AudioDeviceInfo;
import android.media.AudioManager;

import com.abc.reproductor.ServicioReproduccionMedios;

public final class CommDeviceListener implements AudioManager.OnCommunicationDeviceChangedListener {

    public final ServicioReproduccionMedios service;

    public CommDeviceListener(ServicioReproduccionMedios service) {
        this.service = service;
    }

    @Override
    public final void onCommunicationDeviceChanged(AudioDeviceInfo device) {
        // The task runs later on the service handler's thread and carries the new device.
        service.handler.post(new DeviceChangeTask(25, this, device));
    }
}
