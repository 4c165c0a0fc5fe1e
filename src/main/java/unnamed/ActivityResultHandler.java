/*
 * Starts the media playback service with the action "procesarTipoDispositivoEfectosAudio" when an
 * activity result arrives, using the application context of the held activity.
 */
package unnamed;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.abc.reproductor.MainActivity;
import com.abc.reproductor.ServicioReproduccionMedios;

public final class ActivityResultHandler implements ActivityResultCallback {

    public final MainActivity activity;

    public ActivityResultHandler(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(Object obj) {
        // The cast result is not read further, so an OK or a cancelled result triggers the same
        // service start.
        ActivityResult result = (ActivityResult) obj;
        activity.getApplicationContext().startService(
                new Intent(
                        "procesarTipoDispositivoEfectosAudio",
                        null,
                        activity.getApplicationContext(),
                        ServicioReproduccionMedios.class
                )
        );
    }
}
