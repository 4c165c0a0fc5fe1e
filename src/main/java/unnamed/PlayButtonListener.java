/*
 * Click handler that posts a PlaybackToggleTask to the service's handler, so the toggle runs on
 * that handler's thread instead of inside the click callback.
 */
package unnamed;

import android.view.View;

import com.abc.reproductor.ServicioReproduccionMedios;

public final class PlayButtonListener implements View.OnClickListener {
    public final ServicioReproduccionMedios service;

    public PlayButtonListener(ServicioReproduccionMedios service) {
        this.service = service;
    }

    @Override
    public final void onClick(View view) {
        this.service.handler.post(new PlaybackToggleTask(this));
    }
}
