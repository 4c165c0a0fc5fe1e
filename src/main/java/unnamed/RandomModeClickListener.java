/*
 * Click handler that requests the next shuffle mode from the playback service with a
 * TIPO_ALEATORIO custom command, passing the mode in the arguments bundle, not the command's own
 * extras.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.media3.session.SessionCommand;

import com.abc.reproductor.MainActivity;
import com.abc.reproductor.ServicioReproduccionMedios;

public final class RandomModeClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public RandomModeClickListener(MainActivity a) {
        activity = a;
    }
    @Override
    public void onClick(View v) {
        // Without a media controller the click does nothing, icons included.
        if (activity.mediaController != null) {
            // The next mode is the current one plus 1; the service wraps it round within its four modes (0-3).
            int desiredRandomMode = ServicioReproduccionMedios.shuffleSetting + 1;

            Bundle parameters = new Bundle();
            parameters.putInt("TIPO_ALEATORIO", desiredRandomMode);

            activity.mediaController.sendCustomCommand(new SessionCommand("TIPO_ALEATORIO", new Bundle()), parameters);

            // The icons show the requested mode straight away, without reading it back, and the
            // repeat setting is passed on unchanged.
            activity.updateRepeatShuffleIcons(ServicioReproduccionMedios.repeatSetting, desiredRandomMode);
        }
    }
}
